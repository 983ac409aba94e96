// Stand-in for appcompat's ActionBarDrawerToggle: shows Home as up and tells the delegate the
// drawer's state.
package android.support.v7.app;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    /** Sets the action bar's up indicator and its description. */
    public interface Delegate {
        /** Null means the theme's own. */
        default Drawable getThemeUpIndicator() {
            return null;
        }

        default void setActionBarUpIndicator(Drawable upDrawable, int contentDescriptionRes) {
        }

        default void setActionBarDescription(int contentDescriptionRes) {
        }
    }

    /** Gives the toggle its delegate. */
    public interface DelegateProvider {
        Delegate getDrawerToggleDelegate();
    }

    public DrawerLayout mDrawerLayout;
    public Drawable mHomeAsUpIndicator;
    public boolean mDrawerIndicatorEnabled = true;
    public boolean mHasCustomUpIndicator;
    private final Activity activity;
    private final Delegate delegate;
    private final int openRes, closeRes;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, int openRes,
            int closeRes) {
        this.activity = activity;
        mDrawerLayout = drawerLayout;
        this.openRes = openRes;
        this.closeRes = closeRes;
        delegate = activity instanceof DelegateProvider
                ? ((DelegateProvider) activity).getDrawerToggleDelegate() : null;
        mHomeAsUpIndicator = getThemeUpIndicator();
    }

    public void syncState() {
        android.app.ActionBar bar = activity.getActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(true);
        }
        if (delegate != null) {
            delegate.setActionBarUpIndicator(mHomeAsUpIndicator,
                    mDrawerLayout.isDrawerOpen(Gravity.START) ? closeRes : openRes);
        }
    }

    public Drawable getThemeUpIndicator() {
        Drawable indicator = delegate != null ? delegate.getThemeUpIndicator() : null;
        if (indicator == null) {
            TypedArray a = activity.obtainStyledAttributes(new int[] {android.R.attr.homeAsUpIndicator});
            indicator = a.getDrawable(0);
            a.recycle();
        }
        return indicator;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        if (delegate != null) {
            delegate.setActionBarDescription(closeRes);
        }
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        if (delegate != null) {
            delegate.setActionBarDescription(openRes);
        }
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
