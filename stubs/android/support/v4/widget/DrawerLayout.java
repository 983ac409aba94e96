// Stand-in for the support library's DrawerLayout. A child with a horizontal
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
    /** Hears the drawers open and close. */
    public interface DrawerListener {
        void onDrawerSlide(View drawerView, float slideOffset);

        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);

        void onDrawerStateChanged(int newState);
    }

    /** Listener with empty callbacks. */
    public abstract static class SimpleDrawerListener implements DrawerListener {
        @Override
        public void onDrawerSlide(View drawerView, float slideOffset) {
        }

        @Override
        public void onDrawerOpened(View drawerView) {
        }

        @Override
        public void onDrawerClosed(View drawerView) {
        }

        @Override
        public void onDrawerStateChanged(int newState) {
        }
    }

    /** Drawer shadows, left and right. */
    public Drawable mShadowLeft, mShadowRight;
    private DrawerListener listener;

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

    public View findDrawerWithGravity(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            if (side(getChildAt(i)) == absolute(gravity)) {
                return getChildAt(i);
            }
        }
        return null;
    }

    public static String gravityToString(int gravity) {
        if ((gravity & Gravity.LEFT) == Gravity.LEFT) {
            return "LEFT";
        }
        return (gravity & Gravity.RIGHT) == Gravity.RIGHT ? "RIGHT" : Integer.toHexString(gravity);
    }

    public boolean isDrawerOpen(int gravity) {
        View drawer = findDrawerWithGravity(gravity);
        return drawer != null && isDrawerVisible(drawer);
    }

    public static boolean isDrawerVisible(View drawer) {
        return drawer.getVisibility() == VISIBLE;
    }

    public void closeDrawer(View drawer) {
        if (isDrawerVisible(drawer)) {
            drawer.setVisibility(GONE);
            if (listener != null) {
                listener.onDrawerSlide(drawer, 0);
                listener.onDrawerClosed(drawer);
                listener.onDrawerStateChanged(0);
            }
        }
    }

    public void openDrawer(int gravity) {
        View drawer = findDrawerWithGravity(gravity);
        if (drawer == null) {
            throw new IllegalArgumentException("No drawer view found with gravity "
                    + gravityToString(gravity));
        }
        if (!isDrawerVisible(drawer)) {
            drawer.setVisibility(VISIBLE);
            if (listener != null) {
                listener.onDrawerSlide(drawer, 1);
                listener.onDrawerOpened(drawer);
                listener.onDrawerStateChanged(0);
            }
        }
    }

    public void setDrawerListener(DrawerListener drawerListener) {
        listener = drawerListener;
    }
}
