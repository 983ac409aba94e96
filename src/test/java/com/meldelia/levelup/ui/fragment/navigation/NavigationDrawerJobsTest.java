/*
 * Exercises the navigation drawer of the launcher. The launcher is signed in and opened, the
 * drawer is toggled with the home menu item, and the test checks what each drawer row shows and
 * which screen its click starts. Several tests change ApiServer's data while the drawer is open
 * and then close and reopen it, expecting the drawer to fetch the new values. Started screens are
 * resolved through the package manager and then built from the exact intent the drawer sent.
 */
package com.meldelia.levelup.ui.fragment.navigation;

import static com.meldelia.levelup.ui.activity.OrderAheadTestSupport.await;
import static com.meldelia.levelup.ui.activity.OrderAheadTestSupport.click;
import static com.meldelia.levelup.ui.activity.OrderAheadTestSupport.screenText;
import static com.meldelia.levelup.ui.activity.OrderAheadTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;

import com.meldelia.levelup.core.storage.provider.KeyValueContract;
import com.meldelia.levelup.core.util.ReflectionKeys;
import com.meldelia.levelup.ui.R;
import com.meldelia.levelup.ui.activity.GiftCardOrderActivity;
import com.meldelia.levelup.ui.activity.LocationsListActivity;
import com.meldelia.levelup.ui.activity.OrderAheadActivity;
import com.meldelia.levelup.ui.activity.OrderAheadTestSupport;
import com.meldelia.levelup.ui.activity.PaymentMethodDetailActivity;
import com.meldelia.levelup.ui.activity.RewardsActivityV2;
import com.meldelia.levelup.ui.activity.TransactionHistoryActivity;
import com.meldelia.levelup.ui.activity.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.List;

import apistub.ApiServer;

/**
 * The drawer jobs, from the drawer of the launcher: opening and closing it, credit, payment
 * method, gift card order, app lock and web links.
 */
@RunWith(RobolectricTestRunner.class)
public final class NavigationDrawerJobsTest {

    /**
     * Shuts down the server after every test, whichever helper started it.
     */
    @After
    public void stopServer() {
        ApiServer.stop();
    }

    /**
     * Signs in before launching, so the drawer has a user, credit and a payment method to show.
     */
    private static OrderAheadActivity launch() throws Exception {
        signIn();
        return OrderAheadTestSupport.launch("");
    }

    /**
     * Launches, then toggles the drawer once so that it is open.
     */
    private static OrderAheadActivity openDrawer() throws Exception {
        final OrderAheadActivity activity = launch();
        home(activity);
        return activity;
    }

    /**
     * Selecting android.R.id.home toggles the drawer, as the first test shows. The trivially true
     * await lets the work that await runs happen after the toggle.
     */
    private static void home(final OrderAheadActivity activity) {
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        await(() -> true);
    }

    /**
     * Peeks rather than takes the next started intent, so the caller can still use it. Resolving
     * through the package manager gives the class name even for an implicit intent.
     */
    private static String target(final Activity activity) {
        final Intent intent = shadowOf(activity).peekNextStartedActivity();
        return activity.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
    }

    /**
     * The listener must see exactly one open and then one close, in that order, for two home
     * presses.
     */
    @Test
    public void homeOpensAndClosesTheDrawerAndTellsItsListeners() throws Exception {
        final OrderAheadActivity activity = launch();
        final DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.levelup_drawer_layout);
        final List<String> told = new ArrayList<>();
        activity.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(final View drawerView) {
                told.add("opened");
            }

            @Override
            public void onDrawerClosed(final View drawerView) {
                told.add("closed");
            }
        });
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
        home(activity);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
        home(activity);
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
        assertEquals("[opened, closed]", told.toString());
    }

    /**
     * The credit row shows global_credit_amount as dollars: 500 shows as "$5.00". Setting it to
     * 700 and closing and reopening the drawer must show "$7.00".
     */
    @Test
    public void openingTheDrawerShowsThePotentialCreditAndRefreshesIt() throws Exception {
        final ApiServer server = ApiServer.start();
        final OrderAheadActivity activity = openDrawer();
        await(() -> screenText(activity).contains("$5.00"));
        server.data.getJSONArray("users").getJSONObject(0).put("global_credit_amount", 700);
        // Two home presses close and reopen the drawer, and reopening is what triggers the
        // refresh.
        home(activity);
        home(activity);
        await(() -> screenText(activity).contains("$7.00"));
    }

    /**
     * The drawer shows the stored payment method description, picks up a changed description after
     * it is reopened, and opens the detail screen for it.
     */
    @Test
    public void paymentMethodShowsTheStoredOneRefreshesAndOpensItsDetail() throws Exception {
        final ApiServer server = ApiServer.start();
        final OrderAheadActivity activity = openDrawer();
        await(() -> screenText(activity).contains("Visa ending in 4242"));
        server.data.getJSONArray("payment_methods").getJSONObject(0)
                .put("description", "Visa ending in 1881");
        home(activity);
        home(activity);
        await(() -> screenText(activity).contains("Visa ending in 1881"));
        click(activity, "Visa ending in 1881");
        // Taken before target, which only peeks, so the same intent is used to build the detail
        // screen.
        final Intent intent = shadowOf(activity).peekNextStartedActivity();
        assertEquals(PaymentMethodDetailActivity.class.getName(), target(activity));
        final Activity detail = Robolectric.buildActivity(PaymentMethodDetailActivity.class,
                intent).setup().get();
        await(() -> screenText(detail).contains("Visa ending in 1881"));
    }

    @Test
    public void paymentMethodShowsNoneWhenTheUserHasNone() throws Exception {
        // Removes the first served payment method before launch; the row then reads "No payment
        // method".
        ApiServer.start().data.getJSONArray("payment_methods").remove(0);
        final OrderAheadActivity activity = openDrawer();
        await(() -> screenText(activity).contains("No payment method"));
    }

    /**
     * The gift card row starts the order screen with merchant id 77 under the key ReflectionKeys
     * derives for the merchantId field.
     */
    @Test
    public void giftCardOrderOpensTheOrderScreenWithMerchantAndAppName() throws Exception {
        final OrderAheadActivity activity = openDrawer();
        await(() -> screenText(activity).contains(activity.getString(
                R.string.levelup_navigation_gift_card_order_label)));
        click(activity, activity.getString(R.string.levelup_navigation_gift_card_order_label));
        final Intent intent = shadowOf(activity).peekNextStartedActivity();
        assertEquals(GiftCardOrderActivity.class.getName(), target(activity));
        assertEquals(77L, intent.getLongExtra(
                ReflectionKeys.getKey(GiftCardOrderActivity.class, "merchantId"), 0));
        final Activity order = Robolectric.buildActivity(GiftCardOrderActivity.class, intent)
                .setup().get();
        assertEquals("LevelUp gift card", order.getTitle().toString());
    }

    /**
     * Writing a value under the security password key through the key-value content provider must
     * remove the "Create app lock" row while the drawer stays open.
     */
    @Test
    public void createLockEntryShowsOnlyWhileNoLockIsStored() throws Exception {
        final OrderAheadActivity activity = openDrawer();
        await(() -> screenText(activity).contains("Create app lock"));
        final ContentValues lock = new ContentValues();
        lock.put("key", "com.meldelia.levelup.ui.storage.preference.string_security_password");
        lock.put("value", "5f4dcc3b");
        activity.getContentResolver().insert(KeyValueContract.getContentUri(activity), lock);
        await(() -> !screenText(activity).contains("Create app lock"));
    }

    /**
     * A granted fine-location permission and a last known GPS fix let the nearby locations screen
     * list a location. Each row is clicked, its target is checked, and the started screen is built
     * until the expected text appears.
     */
    @Test
    public void rowsOpenRewardsOrderHistoryAndNearbyLocationsWithTheirData() throws Exception {
        final Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(42.3736);
        fix.setLongitude(-71.1097);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        final OrderAheadActivity activity = openDrawer();
        final String[][] rows = { { "Rewards", RewardsActivityV2.class.getName(), "Spend $17.50 more to earn $5.00" },
                { "Past orders", TransactionHistoryActivity.class.getName(), "$15.50" },
                { "Nearby locations", LocationsListActivity.class.getName(), "Harbor Greens" } };
        for (final String[] row : rows) {
            click(activity, row[0]);
            assertEquals(row[1], target(activity));
            final ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                    Class.forName(row[1]).asSubclass(Activity.class),
                    shadowOf(activity).getNextStartedActivity()).setup();
            await(() -> screenText(screen.get()).contains(row[2]));
            // Each screen is torn down before the next row is clicked, so the screens do not
            // overlap.
            screen.pause().stop().destroy();
        }
    }

    /**
     * The terms link opens the web view screen with the row label as its title and loads the
     * expected URL.
     */
    @Test
    public void webLinkOpensTheWebViewOnItsDestinationWithItsTitle() throws Exception {
        final OrderAheadActivity activity = openDrawer();
        click(activity, "Terms of service");
        final Intent intent = shadowOf(activity).peekNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), target(activity));
        final Activity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup()
                .get();
        assertEquals("Terms of service", web.getTitle().toString());
        assertEquals("https://www.example.com/terms", shadowOf((WebView) web.findViewById(
                R.id.levelup_webview)).getLastLoadedUrl());
    }
}
