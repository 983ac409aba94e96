/*
 * Drives RewardsActivity and RewardsActivityV2 under Robolectric against the local ApiServer and
 * its data file. Each test starts signed in with a fresh database. It starts activities through
 * start(), picks a pager page by selecting an action bar tab, and polls with await until the
 * page's views show the loaded data. After each test, every activity this test started is torn
 * down and the server is stopped. Page lookups depend on the pager's fragment tag format, and the
 * expected strings depend on the merchant, spend and visit figures in the server's data.
 */
package com.meldelia.levelup.ui.fragment.rewards;

import static com.meldelia.levelup.ui.activity.OrderAheadTestSupport.await;
import static com.meldelia.levelup.ui.activity.OrderAheadTestSupport.screenText;
import static com.meldelia.levelup.ui.activity.OrderAheadTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActionBar;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.ui.R;
import com.meldelia.levelup.ui.activity.RewardsActivity;
import com.meldelia.levelup.ui.activity.RewardsActivityV2;
import com.meldelia.levelup.ui.callback.MerchantRewardRefreshCallback;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apistub.ApiServer;

/**
 * The rewards screens as RewardsActivity hosts them, against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public final class RewardsJobsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * signIn starts the server, replaces the database helper singleton and logs in as the data
     * file's first user, caching the token, so every test begins signed in.
     */
    @Before
    public void logIn() throws Exception {
        signIn();
    }

    /**
     * Controllers of every activity this test started, in start order, kept only so that stop()
     * can tear them down.
     */
    private final java.util.List<ActivityController<? extends Activity>> started =
            new java.util.ArrayList<>();

    @After
    public void stop() {
        // Destroyed activities take no late answers of this test's requests into the next test.
        for (final ActivityController<? extends Activity> controller : started) {
            // Takes each activity through its remaining lifecycle steps in order, undoing what
            // setup() in start() brought it to.
            controller.pause().stop().destroy();
        }
        ApiServer.stop();
    }

    /**
     * Runs the activity through create, start and resume, records its controller for stop() and
     * returns the live activity.
     */
    private Activity start(final Class<? extends Activity> type) {
        started.add(Robolectric.buildActivity(type).setup());
        return started.get(started.size() - 1).get();
    }

    @Test
    public void tabsComeFromResourcesAndThePagesShowTheAppConstantsMerchant() {
        // Parallel arrays: there must be one tab per fragment class, and tab i must be titled
        // titles[i].
        final String[] titles = context.getResources().getStringArray(R.array.rewards_tab_titles);
        final String[] classes = context.getResources().getStringArray(R.array.rewards_fragment_classes);
        for (final Class<? extends Activity> type : java.util.Arrays.asList(RewardsActivity.class,
                RewardsActivityV2.class)) {
            final Activity activity = start(type);
            final ActionBar bar = activity.getActionBar();
            assertEquals(classes.length, bar.getTabCount());
            for (int i = 0; i < classes.length; i++) {
                assertEquals(titles[i], bar.getTabAt(i).getText());
            }
            // Page 2 is the merchant rewards: merchant 77 of the app constants has two.
            bar.setSelectedNavigationItem(2);
            // await fails with an AssertionError holding the screen text if the count never shows.
            await(() -> screenText(activity).contains("2 rewards available"));
        }
    }

    @Test
    public void merchantRewardsLoadWithGpsOnAndNoFix() {
        // GPS is enabled, but no location permission is granted and no last known fix is set, so
        // the rewards must load without a position.
        shadowOf(context.getSystemService(LocationManager.class))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        final View view = showPage(2);
        final TextView available = view.findViewById(R.id.levelup_merchant_rewards_available_rewards);
        await(() -> available.getText().toString().startsWith("2 "));
        final ListView list = view.findViewById(android.R.id.list);
        // Builds the first row straight from the adapter, so no list layout pass is needed to read
        // it.
        final View row = list.getAdapter().getView(0, null, list);
        assertEquals("$5 off", text(row, R.id.levelup_merchant_reward_title));
        assertEquals("$5.00", text(row, R.id.levelup_merchant_reward_value));
    }

    @Test
    public void merchantRewardsRequestCarriesTheGpsFix() {
        // Granted so that the app may read the last known GPS location set below.
        shadowOf((Application) context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        final LocationManager manager = context.getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        final Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(42.36);
        fix.setLongitude(-71.06);
        fix.setTime(1);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        final Activity activity = start(RewardsActivity.class);
        activity.getActionBar().setSelectedNavigationItem(2);
        // Tag under which the worker fragment running the merchant reward refresh is expected to
        // be added.
        final String tag = LevelUpWorkerFragment.class.getName() + ':'
                + MerchantRewardRefreshCallback.class.getName();
        final String[] url = new String[1];
        // Polls the worker's arguments for any AbstractRequest and keeps its URL; the wait ends
        // once one is found.
        await(() -> {
            final android.app.Fragment worker = activity.getFragmentManager().findFragmentByTag(tag);
            if (worker != null) {
                final Bundle args = worker.getArguments();
                for (final String key : args.keySet()) {
                    if (args.get(key) instanceof AbstractRequest) {
                        url[0] = ((AbstractRequest) args.get(key)).getUrl().toString();
                    }
                }
            }
            return url[0] != null;
        });
        // The URL itself is the failure message, so a mismatch shows what was actually requested.
        assertTrue(url[0], url[0].contains("lat=42.36") && url[0].contains("lng=-71.06"));
    }

    @Test
    public void loyaltyAndRewardsProgressShowProgressTowardTheNextReward() {
        // Pages 0 and 1 each hold their own progress view, and both are expected to show the same
        // figures.
        for (int page = 0; page < 2; page++) {
            final ProgressView progress = (ProgressView) ((android.view.ViewGroup) showPage(page))
                    .findViewById(page == 0 ? R.id.levelup_loyalty_progress_view
                            : R.id.levelup_rewards_progress_view);
            // Relies on ProgressView's child order: child 0 is the bar and child 1 is the text
            // line.
            final TextView line = (TextView) progress.getChildAt(1);
            await(() -> line.getText().length() > 0);
            // 3250 of every 5000 cents spent: 65%, 17.50 left to earn 5.00.
            assertEquals(65, ((ProgressBar) progress.getChildAt(0)).getProgress());
            assertEquals("Spend $17.50 more to earn $5.00", line.getText().toString());
        }
    }

    @Test
    public void loyaltyPagesStopLoadingWhenTheLoyaltyCannotBeHad() throws Exception {
        // Without the merchant's spend amount the stand-in answers the loyalty request with 500.
        ApiServer.start().data.getJSONArray("merchants").getJSONObject(0)
                .remove("merchant_spend_amount");
        // Every page of this loop hits the failing loyalty request, and showPage starts a new
        // activity for each page.
        for (final int page : new int[] { 0, 1, 4 }) {
            final View progress = showPage(page).findViewById(android.R.id.progress);
            // A spinner that stays visible means the page never stopped loading after the error.
            await(() -> progress.getVisibility() == View.GONE);
        }
    }

    @Test
    public void visitBasedStatusShowsLevelVisitsLeftAndOneRowALevel() {
        final View view = showPage(3);
        final android.view.ViewGroup steps =
                view.findViewById(R.id.levelup_rewards_visit_based_status_steps_list_container);
        // One step row for each of the two visit goals.
        await(() -> steps.getChildCount() == 2);
        // 3 visits: "a free drink" (2 visits) reached, "a $5 credit" (5 visits) 2 visits away.
        assertEquals("You are a free drink", text(view, R.id.levelup_rewards_current_status_label));
        assertEquals("2 more visits to reach a $5 credit",
                text(view, R.id.levelup_rewards_current_status_blurb));
        // Goal i's row is at level i + 1, the level its text colour is picked by.
        assertEquals(2, steps.getChildAt(1).getBackground().getLevel());
    }

    @Test
    public void spendStatusAndVisitLoyaltyScreensShowTheirs() {
        // Page 5 is the spend-based status page and page 4 is the visit-based loyalty page.
        final View spend = showPage(5);
        await(() -> text(spend, R.id.levelup_rewards_current_status_label).length() > 0);
        // 32.50 spent: Silver (20.00) reached, Gold (50.00) 17.50 away.
        assertEquals("You are Silver", text(spend, R.id.levelup_rewards_current_status_label));
        assertEquals("Spend $17.50 more to reach Gold",
                text(spend, R.id.levelup_rewards_current_status_blurb));
        // Two step rows, matching the two tiers named above.
        assertEquals(2, ((android.view.ViewGroup) spend
                .findViewById(R.id.levelup_rewards_spend_based_status_steps)).getChildCount());
        final View visits = showPage(4);
        await(() -> text(visits, R.id.levelup_visit_based_loyalty_visits).length() > 0);
        assertEquals("Salad Club", text(visits, R.id.levelup_visit_based_loyalty_name));
        // The 65% is the same spend progress asserted on the loyalty pages.
        assertEquals("3 visits, 65% of the way to your next $5.00",
                text(visits, R.id.levelup_visit_based_loyalty_visits));
    }

    private View showPage(final int position) {
        final Activity activity = start(RewardsActivity.class);
        activity.getActionBar().setSelectedNavigationItem(position);
        // The fragment may not exist yet, or may exist without its view, so both must be checked
        // before the view is returned.
        await(() -> page(activity, position) != null && page(activity, position).getView() != null);
        return page(activity, position).getView();
    }

    private static android.app.Fragment page(final Activity activity, final int position) {
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives its
        // pages; lookups stop finding them if the pager id or adapter changes.
        return activity.getFragmentManager().findFragmentByTag(
                "android:switcher:" + R.id.levelup_rewards_pager + ":" + position);
    }

    /**
     * Throws if the id is missing or is not a TextView, which fails the test at that point.
     */
    private static String text(final View view, final int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
