// Stand-in for the support library's DrawerLayout (obfuscated members). A child with a horizontal
// layout_gravity is a drawer: hidden while closed, shown over the content while open. Opening and
// closing are instant.
package android.support.v4.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    /** Real-named listener type. */
    public interface DrawerListener extends n {
    }

    /** Listener with empty callbacks. */
    public abstract static class SimpleDrawerListener implements DrawerListener {
        @Override
        public void onDrawerSlide(View drawerView, float slideOffset) {
        }

        @Override
        public void a(View drawerView) {
        }

        @Override
        public void b(View drawerView) {
        }

        @Override
        public void onDrawerStateChanged(int newState) {
        }
    }

    /** Drawer shadows, left and right (mShadowLeft, mShadowRight). */
    public Drawable f, g;
    private n listener;

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (side(getChildAt(i)) != 0) {
                getChildAt(i).setVisibility(GONE);
            }
        }
    }

    private int side(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        return gravity == -1 ? 0 : absolute(gravity);
    }

    private int absolute(int gravity) {
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection())
                & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    /** findDrawerWithGravity */
    public View a(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            if (side(getChildAt(i)) == absolute(gravity)) {
                return getChildAt(i);
            }
        }
        return null;
    }

    /** gravityToString */
    public static String b(int gravity) {
        if ((gravity & Gravity.LEFT) == Gravity.LEFT) {
            return "LEFT";
        }
        return (gravity & Gravity.RIGHT) == Gravity.RIGHT ? "RIGHT" : Integer.toHexString(gravity);
    }

    /** isDrawerOpen */
    public boolean c(int gravity) {
        View drawer = a(gravity);
        return drawer != null && f(drawer);
    }

    /** isDrawerVisible */
    public static boolean f(View drawer) {
        return drawer.getVisibility() == VISIBLE;
    }

    /** closeDrawer */
    public void e(View drawer) {
        if (f(drawer)) {
            drawer.setVisibility(GONE);
            if (listener != null) {
                listener.onDrawerSlide(drawer, 0);
                listener.b(drawer);
                listener.onDrawerStateChanged(0);
            }
        }
    }

    /** openDrawer(START) */
    public void a() {
        View drawer = a(Gravity.START);
        if (drawer == null) {
            throw new IllegalArgumentException("No drawer view found with gravity " + b(Gravity.START));
        }
        if (!f(drawer)) {
            drawer.setVisibility(VISIBLE);
            if (listener != null) {
                listener.onDrawerSlide(drawer, 1);
                listener.a(drawer);
                listener.onDrawerStateChanged(0);
            }
        }
    }

    public void setDrawerListener(n drawerListener) {
        listener = drawerListener;
    }
}
