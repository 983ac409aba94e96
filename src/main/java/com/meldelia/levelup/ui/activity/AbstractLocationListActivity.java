package com.meldelia.levelup.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;

import com.meldelia.levelup.app.activity.base.BaseActivity;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.RequestParameterProvider;
import com.meldelia.levelup.core.net.request.factory.MerchantLocationListRequestFactory;
import com.meldelia.levelup.core.storage.provider.MerchantLocationProvider;
import com.meldelia.levelup.ui.R;
import com.meldelia.levelup.ui.fragment.AbstractNearbyLocationsListFragment;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;
import com.meldelia.levelup.ui.util.RequestIdGenerator;

/**
 * Lists the app's merchant's locations nearest to the device first. Each time it starts it asks
 * for the device location; with a fix, the merchant's locations near it are fetched and the list
 * is sorted around it, without one an error dialog shows.
 */
public abstract class AbstractLocationListActivity extends BaseActivity {

    private static final int APP_CONSTANTS_LOADER_ID = RequestIdGenerator.nextId();

    private static final int LOCATION_LOADER_ID = RequestIdGenerator.nextId();

    /**
     * The latest device location; null before the first fix.
     */
    @Nullable
    Location currentLocation;

    /**
     * The app's display merchant; 0 until the app constants have loaded.
     */
    int merchantId;

    private final Runnable locationUpdatedRunnable = new Runnable() {
        @Override
        public void run() {
            refreshLocations();
        }
    };

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.levelup_title_locations_list);
        setContentView(R.layout.levelup_activity_locations_list);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.levelup_activity_content, newNearbyLocationsListFragment(),
                    AbstractNearbyLocationsListFragment.class.getName()).commit();
        }
        getSupportLoaderManager().initLoader(APP_CONSTANTS_LOADER_ID, null, new LocationListRefreshListener(this));
        getSupportLoaderManager().initLoader(LOCATION_LOADER_ID, null, new AbstractLocationListCallback(this));
    }

    /**
     * @return a new nearby locations list to show.
     */
    @NonNull
    protected abstract AbstractNearbyLocationsListFragment newNearbyLocationsListFragment();

    /**
     * @return what runs after each device location fix.
     */
    @Nullable
    Runnable getLocationUpdatedRunnable() {
        return locationUpdatedRunnable;
    }

    /**
     * Fetches the merchant's locations near the device, once both are known, replacing the
     * merchant's stored locations.
     */
    void refreshLocations() {
        if (merchantId != 0 && currentLocation != null) {
            final AbstractRequest request = new MerchantLocationListRequestFactory(this,
                    new AccessTokenCacheRetriever(), new RequestParameterProvider(this),
                    merchantId, currentLocation).newLocationListRequest();
            LevelUpWorkerFragment.performRequestWithCallback(getSupportFragmentManager(), request,
                    new LocationListRefreshCallback(request),
                    MerchantLocationProvider.getContentUri(this), "merchant_id = ?",
                    new String[] { Integer.toString(merchantId) });
        }
    }

    /**
     * Tells the user that the device location could not be found.
     */
    public static final class LocationErrorDialogFragment extends DialogFragment {
        @Override
        public Dialog onCreateDialog() {
            return new AlertDialog.Builder(getActivity())
                    .setMessage(R.string.levelup_location_error)
                    .setPositiveButton(android.R.string.ok, null).create();
        }
    }
}
