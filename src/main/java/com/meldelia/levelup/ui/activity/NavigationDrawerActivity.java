package com.meldelia.levelup.ui.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.meldelia.levelup.app.activity.base.BaseActivity;
import com.meldelia.levelup.core.util.CoreUtils;
import com.meldelia.levelup.core.util.ReflectionKeys;
import com.meldelia.levelup.core.util.ThemeUtils;
import com.meldelia.levelup.ui.AttrIds;
import com.meldelia.levelup.ui.LayoutIds;
import com.meldelia.levelup.ui.Strings;
import com.meldelia.levelup.ui.StyleableAttributes;
import com.meldelia.levelup.ui.ViewIds;
import com.meldelia.levelup.ui.receiver.AppOpenReceiver;
import com.meldelia.levelup.ui.receiver.AppOpenReceiverHelper;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;
import uk.co.chrisjenx.calligraphy.CalligraphyUtils;

/**
 * An activity that supports a Navigation Drawer.
 */
public abstract class NavigationDrawerActivity extends BaseActivity
        implements ActionBarDrawerToggle.DelegateProvider {

    /**
     * Key under which the navigation mode is saved and restored. It must match between
     * onSaveInstanceState and onCreate.
     */
    private static final String navigationModeKey = ReflectionKeys.getKey(
            NavigationDrawerActivity.class, "mNavigationMode");

    /**
     * Must be 0 to 3. Only 3 wraps content in the drawer layout.
     */
    int navigationMode;

    /**
     * Set by every setContentView overload. After that the navigation mode can no longer be set.
     */
    boolean contentViewSet;

    private ActionBarDrawerToggle drawerToggle;

    /**
     * Class that manages the Navigation Drawer.
     */
    private DrawerToggleDelegate navigationDrawer;

    private AppOpenReceiverHelper appOpenReceiverHelper;

    private String fontName;

    /**
     * List of registered drawer listeners.
     */
    final List<DrawerLayout.DrawerListener> drawerListeners = new ArrayList<>();

    @Override
    protected void attachBaseContext(final Context newBase) {
        /*
         * Cache the font name before wrapping the context.
         */
        fontName = newBase.getString(Strings.levelup_font);

        // With a font name set, the context is wrapped by CalligraphyContextWrapper first.
        // ThemeUtils.wrap is always outermost.
        final Context contextToWrap;
        if (hasFontName()) {
            contextToWrap = new CalligraphyContextWrapper(newBase);
        } else {
            contextToWrap = newBase;
        }
        super.attachBaseContext(ThemeUtils.wrap(contextToWrap));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {

        // Requested before super.onCreate so the window feature is in place before any content
        // view exists.
        getDelegate().requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);

        super.onCreate(savedInstanceState);

        // Skipped when levelup_font is empty. The same check decided the context wrap in
        // attachBaseContext.
        if (hasFontName()) {
            CalligraphyConfig.Builder builder = new CalligraphyConfig.Builder();
            String fontName1 = fontName;
            builder.isFontSet = !TextUtils.isEmpty(fontName1);
            builder.fontAssetPath = fontName1;
            CalligraphyConfig.initDefault(builder.build());
        }

        final int navigationMode;

        // A saved mode takes precedence over the theme's levelup_navigationMode attribute. Both
        // default to 0.
        if (null != savedInstanceState) {
            navigationMode = savedInstanceState.getInt(navigationModeKey, 0);
        } else {
            final TypedArray levelUpActivity = obtainStyledAttributes(StyleableAttributes.LevelUpActivity);
            try {
                navigationMode =
                        levelUpActivity.getInt(StyleableAttributes.LevelUpActivity_levelup_navigationMode, 0);
            } finally {
                // Recycled in finally so the TypedArray is released even if reading it throws.
                levelUpActivity.recycle();
            }
        }

        {
            // The layout choice in setContentView depends on the mode, so the mode cannot change
            // once content exists.
            if (contentViewSet) {
                throw new IllegalStateException(
                        "setNavigationMode() must not be called after setContentView().");
            }
            this.navigationMode = navigationMode;
            final ActionBar actionBar = getDelegate().getSupportActionBar();
            if (actionBar != null) {
                // Modes 0 and 3 both map to 0, and 1 and 2 pass through. An unknown mode throws
                // only when an action bar exists.
                switch (navigationMode) {
                    case 0:
                        // Fall-through
                    case 3:
                        // 3 is the drawer mode, which uses the standard action bar mode.
                        actionBar.setNavigationMode(0);
                        break;
                    case 1:
                        actionBar.setNavigationMode(1);
                        break;
                    case 2:
                        actionBar.setNavigationMode(2);
                        break;
                    default:
                        throw new AssertionError(CoreUtils.format("Unknown navigation mode %d",
                                navigationMode));
                }
            }
        }

        // allows back navigation using the up button in the action bar
        setDisplayHomeAsUp(true);
        // Must exist before onResume, which dereferences it without a fallback.
        appOpenReceiverHelper = new AppOpenReceiverHelper(this);
    }

    @Override
    protected void onPostCreate(final Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        if (null != drawerToggle) {
            drawerToggle.syncState();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        final AppOpenReceiverHelper helper = CoreUtils.nonNull(appOpenReceiverHelper);
        // Created on demand. Only senders holding packageName + ".permission.CHECK_IS_APP_OPEN"
        // can reach it.
        if (helper.receiver == null) {
            helper.receiver = new AppOpenReceiver();
        }
        helper.context.registerReceiver(helper.receiver, helper.intentFilter,
                helper.context.getPackageName() + ".permission.CHECK_IS_APP_OPEN", null);
    }

    @Override
    protected void onPause() {
        super.onPause();

        final AppOpenReceiverHelper helper = CoreUtils.nonNull(appOpenReceiverHelper);
        // The receiver is registered only while the activity is resumed. Clearing it lets onResume
        // create a fresh one and avoids unregistering twice.
        if (helper.receiver != null) {
            helper.context.unregisterReceiver(helper.receiver);
            helper.receiver = null;
        }
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (null != drawerToggle) {
            final ActionBarDrawerToggle toggle = drawerToggle;
            if (!toggle.mHasCustomUpIndicator) {
                toggle.mHomeAsUpIndicator = toggle.getThemeUpIndicator();
            }
            toggle.syncState();
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so recreation restores the same mode rather than the theme default.
        outState.putInt(navigationModeKey, navigationMode);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean handled = false;

        // Without a drawer toggle, Home acts as Back. With one, only Home while
        // toggle.mDrawerIndicatorEnabled is set is consumed here, and other items go to super.
        if (null != drawerToggle) {
            final ActionBarDrawerToggle toggle = drawerToggle;
            // Home toggles the start drawer when the drawer indicator is enabled.
            if (item != null && item.getItemId() == android.R.id.home && toggle.mDrawerIndicatorEnabled) {
                final View drawer = toggle.mDrawerLayout.findDrawerWithGravity(Gravity.START);
                if (drawer != null) {
                    handled = DrawerLayout.isDrawerVisible(drawer);
                }
                // The result of DrawerLayout.isDrawerVisible chooses between closeDrawer on the
                // start drawer and openDrawer on the layout. Either way Home is then reported
                // handled.
                if (handled) {
                    final DrawerLayout drawerLayout = toggle.mDrawerLayout;
                    final View startDrawer = drawerLayout.findDrawerWithGravity(Gravity.START);
                    if (startDrawer == null) {
                        throw new IllegalArgumentException("No drawer view found with gravity "
                                + DrawerLayout.gravityToString(Gravity.START));
                    }
                    drawerLayout.closeDrawer(startDrawer);
                } else {
                    toggle.mDrawerLayout.openDrawer(Gravity.START);
                }
                handled = true;
            }
            if (handled) {
                return true;
            }
        } else if (android.R.id.home == item.getItemId()) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets the content view. View content will be forced to fill the available navigation content
     * area.
     *
     * @param layoutResID The id of the layout to inflate
     */
    @Override
    public void setContentView(final int layoutResID) {
        // Set first, so the mode is frozen even if inflation below throws.
        contentViewSet = true;

        // Drawer mode inflates the layout into the drawer's content area and makes the drawer root
        // the window content. setupNavigationDrawer must follow super.setContentView because it
        // finds the DrawerLayout through the activity.
        if (3 == navigationMode) {
            final ViewGroup container = inflateNavigationDrawer();
            final ViewGroup content = findDrawerContent(container);
            getLayoutInflater().inflate(layoutResID, content);
            super.setContentView(container);
            setupNavigationDrawer();
        } else {
            super.setContentView(layoutResID);
        }
    }

    /**
     * Sets the content view. View content will be forced to fill the available navigation content
     * area.
     *
     * @param view The view to add to the content area
     */
    @Override
    public void setContentView(final View view) {
        contentViewSet = true;

        if (3 == navigationMode) {
            final ViewGroup container = inflateNavigationDrawer();
            final ViewGroup content = findDrawerContent(container);
            content.addView(view);
            super.setContentView(container);
            setupNavigationDrawer();
        } else {
            super.setContentView(view);
        }
    }

    /**
     * Sets the content view. View content will be forced to fill the available navigation content
     * area.
     *
     * @param view The view to add to the content area
     * @param params Layout params for the view
     */
    @Override
    public void setContentView(final View view, final ViewGroup.LayoutParams params) {
        contentViewSet = true;

        if (3 == navigationMode) {
            final ViewGroup container = inflateNavigationDrawer();
            final ViewGroup content = findDrawerContent(container);
            content.addView(view);
            // In drawer mode params apply to the drawer container. view itself is added with
            // default params.
            super.setContentView(container, params);
            setupNavigationDrawer();
        } else {
            super.setContentView(view, params);
        }
    }

    @Override
    public final ActionBarDrawerToggle.Delegate getDrawerToggleDelegate() {
        // Null until a setContentView call in drawer mode has run.
        return navigationDrawer;
    }

    @Override
    public final FragmentManager getSupportFragmentManager() {
        return CoreUtils.nonNull(super.getSupportFragmentManager());
    }

    @Override
    public Context getApplicationContext() {
        return CoreUtils.nonNull(super.getApplicationContext());
    }

    /**
     * Sets whether the ActionBar's Home button is displayed as an "up" button and applies the
     * action bar font to the toolbar's text views.
     *
     * @param showHomeAsUp true to show the Home button as an "up" affordance. false to hide it or
     *        show the standard application/activity icon.
     */
    protected void setDisplayHomeAsUp(final boolean showHomeAsUp) {
        // In drawer mode the action bar's home flag is left untouched.
        if (3 != navigationMode) {
            final ActionBar actionBar = getDelegate().getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
            }
        }

        String actionBarFont = getString(Strings.levelup_font_actionbar);

        // An empty levelup_font_actionbar skips this. Only direct TextView children present at
        // call time are styled.
        if (!TextUtils.isEmpty(actionBarFont)) {
            Toolbar toolbar = (Toolbar) findViewById(ViewIds.action_bar);
            if (toolbar != null) {
                for (int childIndex = 0; childIndex < toolbar.getChildCount(); childIndex++) {
                    View child = toolbar.getChildAt(childIndex);
                    if (child instanceof TextView) {
                        CalligraphyUtils.applyFontToTextView(this, ((TextView) child), actionBarFont);
                    }
                }
            }
        }
    }

    /**
     * Adds a drawer listener.
     *
     * @param drawerListener The listener to be added
     */
    public final void addDrawerListener(final DrawerLayout.DrawerListener drawerListener) {
        drawerListeners.add(drawerListener);
    }

    /**
     * Removes a drawer listener.
     *
     * @param drawerListener The listener to be removed
     */
    public final void removeDrawerListener(final DrawerLayout.DrawerListener drawerListener) {
        drawerListeners.remove(drawerListener);
    }

    /**
     * Finds the content area of the navigation drawer.
     *
     * @param navigationDrawer Root ViewGroup of a drawer navigation inflated layout
     * @return Content ViewGroup
     * @throws AssertionError if the content area could not be found
     */
    private ViewGroup findDrawerContent(final ViewGroup navigationDrawer) {
        // Only drawer mode inflates a layout that contains levelup_drawer_content.
        if (3 != navigationMode) {
            throw new IllegalStateException(
                    "Drawer navigation mode is required to find the content container.");
        }

        final ViewGroup contentContainer = (ViewGroup) navigationDrawer
                .findViewById(ViewIds.levelup_drawer_content);

        if (null == contentContainer) {
            throw new AssertionError(
                    "Could not find view with ID R.id.levelup_drawer_content in layout");
        }

        return contentContainer;
    }

    /**
     * Returns the navigation drawer shadow resource ID specified by the base theme.
     *
     * @return Shadow resource ID or {@code 0} if one could not be found
     */
    private int getNavigationDrawerShadow() {
        final TypedArray navigationDrawerShadow = obtainStyledAttributes(new int[] {
                AttrIds.levelup_navigationDrawerShadow
                });
        try {
            // Returns 0 when the theme does not define the attribute.
            return navigationDrawerShadow.getResourceId(0, 0);
        } finally {
            navigationDrawerShadow.recycle();
        }
    }

    private boolean hasFontName() {
        return !TextUtils.isEmpty(fontName);
    }

    /**
     * Inflates the levelup_navigation_drawer layout.
     *
     * @return The root of the layout
     */
    private ViewGroup inflateNavigationDrawer() {
        // Inflated without a parent, so the container gets its layout params from setContentView.
        return CoreUtils.nonNull(
                (ViewGroup) getLayoutInflater().inflate(LayoutIds.levelup_navigation_drawer, null));
    }

    /**
     * Sets up the navigation drawer.
     */
    private void setupNavigationDrawer() {
        // A new delegate is made on every drawer-mode setContentView, replacing the previous one.
        navigationDrawer = new DrawerToggleDelegate(this);

        final DrawerLayout drawerLayout = (DrawerLayout) findViewById(ViewIds.levelup_drawer_layout);

        if (null == drawerLayout) {
            throw new AssertionError(
                    "Could not find DrawerLayout with ID R.id.levelup_drawer_layout");
        }

        // Set the drawer shadow
        final int drawerShadowRes = getNavigationDrawerShadow();
        if (drawerShadowRes != 0) {
            final Drawable drawerShadow = drawerLayout.getResources().getDrawable(drawerShadowRes);
            // START is resolved to a side from the layout direction, so the same shadow works in
            // both LTR and RTL layouts.
            final int gravity = GravityCompat.getAbsoluteGravity(Gravity.START, ViewCompat
                    .getLayoutDirection(drawerLayout));
            if ((gravity & Gravity.LEFT) == Gravity.LEFT) {
                drawerLayout.mShadowLeft = drawerShadow;
                drawerLayout.invalidate();
            }
            if ((gravity & Gravity.RIGHT) == Gravity.RIGHT) {
                drawerLayout.mShadowRight = drawerShadow;
                drawerLayout.invalidate();
            }
        }

        // The toggle is kept for syncing in onPostCreate and onConfigurationChanged.
        // setDrawerListener replaces any earlier listener, and drawerListeners are not attached
        // here.
        drawerToggle = new NavigationDrawerToggle(this, this, drawerLayout);
        drawerLayout.setDrawerListener(drawerToggle);

        // The rows that open a screen (rewards, order history, nearby locations) share a listener.
        final NavigationRowClickListener rowListener = new NavigationRowClickListener();
        for (final int rowId : NavigationRowClickListener.ROW_IDS) {
            drawerLayout.findViewById(rowId).setOnClickListener(rowListener);
        }
    }
}
