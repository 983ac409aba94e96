/*
 * Drives the locations list activity with fine location permission granted and the GPS provider
 * enabled on the shadowed LocationManager. Each test signs in first, and the API server is stopped
 * after it. Given a last known fix, the list must show two locations, nearest first. With no fix,
 * the error dialog must appear once and must not be added again after a pause, stop, start and
 * resume cycle.
 */
package com.meldelia.levelup.ui.activity;

import static com.meldelia.levelup.ui.activity.OrderAheadTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.meldelia.levelup.ui.R;
import com.meldelia.levelup.ui.activity.AbstractLocationListActivity.LocationErrorDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import apistub.ApiServer;

/**
 * The nearby locations list, following the device location, against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public final class LocationsListJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() throws Exception {
        OrderAheadTestSupport.signIn();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(app.getSystemService(LocationManager.class))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void stop() {
        ApiServer.stop();
    }

    @Test
    public void listsTheMerchantsLocationsNearestFirst() {
        final Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(42.3736);
        fix.setLongitude(-71.1097);
        fix.setTime(1);
        shadowOf(app.getSystemService(LocationManager.class))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        final Activity activity = Robolectric.buildActivity(LocationsListActivity.class).setup().get();
        final ListView list = activity.findViewById(android.R.id.list);
        // Waits on the adapter count rather than reading it at once, because the list fills only
        // after the locations load.
        await(() -> list.getAdapter().getCount() == 2);
        assertEquals("Harbor Greens", name(list, 0));
        assertEquals("Kale Highway", name(list, 1));
    }

    @Test
    public void noFixShowsTheErrorDialogOnce() {
        final ActivityController<LocationsListActivity> controller =
                Robolectric.buildActivity(LocationsListActivity.class).setup();
        await(() -> dialogs(controller.get()) == 1);
        // Cycles the activity out of the foreground and back. The twenty empty awaits after it let
        // queued work run before the dialog count is checked again.
        controller.pause().stop().start().resume();
        for (int i = 0; i < 20; i++) {
            await(() -> true);
        }
        assertEquals(1, dialogs(controller.get()));
    }

    private static String name(final ListView list, final int position) {
        // Builds the row for a position straight from the adapter, so rows that are not on screen
        // can be read too.
        final View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.levelup_location_name)).getText().toString();
    }

    private static long dialogs(final Activity activity) {
        // Counts only error dialog fragments, so other fragments on the activity do not affect the
        // result.
        return activity.getFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof LocationErrorDialogFragment).count();
    }
}
