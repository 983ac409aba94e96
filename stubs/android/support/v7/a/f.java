// Stand-in for appcompat's ActionBarDrawerToggle under its obfuscated name: shows Home as up and
// tells the delegate the drawer's state.
package android.support.v7.a;

import android.app.ActionBar;
import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;

public class f implements DrawerLayout.DrawerListener {
    /** The drawer layout (mDrawerLayout). */
    public DrawerLayout a;
    /** The home-as-up indicator (mHomeAsUpIndicator). */
    public Drawable b_3;
    /** Whether the drawer indicator is enabled (mDrawerIndicatorEnabled). */
    public boolean c = true;
    /** Whether a custom up indicator was set (mHasCustomUpIndicator). */
    public boolean d;
    private final Activity activity;
    private final g delegate;
    private final int openRes, closeRes;

    public f(Activity activity, DrawerLayout drawerLayout, int openRes, int closeRes) {
        this.activity = activity;
        a = drawerLayout;
        this.openRes = openRes;
        this.closeRes = closeRes;
        delegate = activity instanceof h ? ((h) activity).e() : null;
        b_3 = b();
    }

    /** syncState */
    public void a() {
        ActionBar bar = activity.getActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(true);
        }
        if (delegate != null) {
            delegate.a(b_3, a.c(Gravity.START) ? closeRes : openRes);
        }
    }

    /** getThemeUpIndicator */
    public Drawable b() {
        Drawable indicator = delegate != null ? delegate.a() : null;
        if (indicator == null) {
            TypedArray a = activity.obtainStyledAttributes(new int[] {android.R.attr.homeAsUpIndicator});
            indicator = a.getDrawable(0);
            a.recycle();
        }
        return indicator;
    }

    @Override
    public void a(View drawerView) {
        if (delegate != null) {
            delegate.a(closeRes);
        }
    }

    @Override
    public void b(View drawerView) {
        if (delegate != null) {
            delegate.a(openRes);
        }
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
