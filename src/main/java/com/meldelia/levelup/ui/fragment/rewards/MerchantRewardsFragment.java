/*
 * Shows the rewards available at one merchant as a list with a count line above it. Once
 * onDisplayMerchantIdLoaded supplies the merchant ID, the rewards are requested at once, or after
 * a location loader reports through onLocationLoaded when the GPS provider was enabled at view
 * creation, so that lat and lng can be sent. The request runs in a LevelUpWorkerFragment with a
 * MerchantRewardRefreshCallback. onRewardsLoaded, given a non-null list, fills the adapter and the
 * count text and reveals the content. gpsEnabled and adapter are set in onViewCreated, so the
 * static entry points rely on the view having been created first.
 */
package com.meldelia.levelup.ui.fragment.rewards;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.meldelia.levelup.core.model.MerchantRewardList;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.HttpMethod;
import com.meldelia.levelup.core.net.LevelUpRequest;
import com.meldelia.levelup.core.net.request.factory.AbstractRequestFactory;
import com.meldelia.levelup.core.net.request.factory.RewardRequestFactory;
import com.meldelia.levelup.core.util.CoreUtils;
import com.meldelia.levelup.ui.R;
import com.meldelia.levelup.ui.adapter.MerchantRewardAdapter;
import com.meldelia.levelup.ui.callback.MerchantRewardRefreshCallback;
import com.meldelia.levelup.ui.fragment.AbstractContentFragment;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;
import com.meldelia.levelup.ui.util.RequestIdGenerator;
import com.meldelia.levelup.ui.util.ViewFinder;

import java.util.HashMap;
import java.util.Map;

/**
 * Fragment displaying the rewards available at a merchant.
 * <p>
 * When GPS is enabled, the location is loaded before the rewards are requested.
 */
public final class MerchantRewardsFragment extends AbstractContentFragment {
    /**
     * Loader id for the {@link MerchantRewardsRefresher}.
     */
    private static final int merchantRewardsLoaderId = RequestIdGenerator.nextId();

    /**
     * The ID for the location loader callbacks.
     */
    static final int locationLoaderId = RequestIdGenerator.nextId();

    /**
     * Loader callback ID for refresh requests.
     */
    static final int refreshLoaderId = RequestIdGenerator.nextId();

    /**
     * Data model loaded into the view.
     */
    MerchantRewardList rewardList;

    /**
     * Whether or not GPS is enabled.
     */
    boolean gpsEnabled;

    /**
     * ID of the merchant whose rewards are shown.
     */
    Long merchantId;

    /**
     * Adapter.
     */
    MerchantRewardAdapter adapter;

    /**
     * Sets the merchant and requests its rewards, loading the location first when GPS is enabled.
     *
     * @param fragment the fragment to update.
     * @param id the merchant ID.
     */
    static void onDisplayMerchantIdLoaded(final MerchantRewardsFragment fragment, final long id) {
        // The ID is stored first because requestRewards reads it from the field, including the
        // later call that comes through onLocationLoaded.
        fragment.merchantId = id;
        // A detached fragment or a disabled GPS provider skips the location step. initLoader
        // reuses an existing loader with this ID rather than starting a second location query.
        if (fragment.mActivity != null && fragment.gpsEnabled) {
            fragment.getLoaderManager().initLoader(MerchantRewardsFragment.locationLoaderId, null,
                new MerchantLocationLoaderCallbacks(fragment));
        } else {
            fragment.requestRewards((Location) null);
        }
    }

    static void onLocationLoaded(final MerchantRewardsFragment fragment, final Location location) {
        // requestRewards accepts a null location and then sends no lat or lng.
        fragment.requestRewards(location);
    }

    /**
     * Displays the loaded rewards.
     *
     * @param fragment the fragment to update.
     * @param list the loaded rewards, or null.
     */
    static void onRewardsLoaded(final MerchantRewardsFragment fragment, final MerchantRewardList list) {
        // A null list changes nothing: the previous list, the count text and the content
        // visibility stay as they were.
        if (list != null) {
            fragment.rewardList = list;
            // The plural form follows the list size, which is also the format argument. For
            // example, 1 picks the singular entry and 3 the plural one, each with the number
            // filled in.
            final String quantityString = fragment.getResources()
                .getQuantityString(R.plurals.levelup_merchant_rewards_available_rewards,
                    fragment.rewardList.size(), Integer.valueOf(fragment.rewardList.size()));
            ((TextView) ViewFinder.findView(fragment.getView(),
                R.id.levelup_merchant_rewards_available_rewards)).setText(quantityString);
            // adapter is created in onViewCreated, so a list delivered before the view exists
            // would fail here.
            fragment.adapter.setRewards(fragment.rewardList);
            fragment.setContentShown(true);
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
        final Bundle savedInstanceState) {

        return inflater.inflate(R.layout.levelup_fragment_merchant_rewards, container, false);
    }

    @Override
    public final void onViewCreated(final View view, final
        Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        final ListView listView = (ListView) ViewFinder.findView(view, android.R.id.list);

        // The ListView shows the empty view by itself whenever the adapter holds no rows.
        listView.setEmptyView(ViewFinder.findView(view, android.R.id.empty));

        ((ImageView) ViewFinder.findView(view, R.id.levleup_merchant_rewards_empty_list_image))
            .setColorFilter(getResources()
            .getColor(R.color.levelup_merchant_reward_image_color_filter));

        adapter = new MerchantRewardAdapter(mActivity);
        listView.setAdapter(adapter);

        final LocationManager locationManager = (LocationManager) mActivity
            .getSystemService(Context.LOCATION_SERVICE);

        // The GPS state is read once per view creation. Turning GPS on or off later has no effect
        // until the view is created again; a missing LocationManager counts as disabled.
        gpsEnabled = locationManager != null
            && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Both loaders use initLoader, so across stop and start the existing loaders are reused
        // instead of being created anew.
        getLoaderManager().initLoader(MerchantRewardsFragment.merchantRewardsLoaderId, null,
            new MerchantRewardsRefresher(this,
                mActivity));

        getLoaderManager().initLoader(MerchantRewardsFragment.refreshLoaderId, null, new
            MerchantRewardListLoaderCallbacks(this));
    }

    /**
     * Requests the merchant's rewards from the server.
     *
     * @param location Location, or {@code null} to query without lat/lng
     */
    private void requestRewards(final Location location) {
        // Before a merchant ID arrives nothing is requested.
        if (merchantId != null) {
            final AbstractRequestFactory requestFactory = new RewardRequestFactory(
                mActivity, new AccessTokenCacheRetriever());
            final long id = merchantId;
            // params stays null without a location, so the request carries no query values beyond
            // what LevelUpRequest adds.
            final Map<String, String> params;
            if (location != null) {
                params = new HashMap<>();
                // Double.toString does not depend on the locale, so a latitude of 42.3601 is sent
                // as "42.3601" and never with a decimal comma.
                params.put("lat", Double.toString(location.getLatitude()));
                params.put("lng", Double.toString(location.getLongitude()));
            } else {
                params = null;
            }
            // For a merchant ID of 17 the path is merchants/17/rewards, requested with GET on v15
            // and carrying the cached access token retriever.
            final LevelUpRequest rewardsRequest = new LevelUpRequest(requestFactory.context, HttpMethod.GET,
                "v15", CoreUtils.format("merchants/%d/rewards", Long.valueOf(id)), params, null,
                requestFactory.accessTokenRetriever);
            final MerchantRewardRefreshCallback refreshCallback = new MerchantRewardRefreshCallback(
                rewardsRequest, MerchantRewardRefreshCallback.class.getName());
            LevelUpWorkerFragment.restart(mActivity.getSupportFragmentManager(), rewardsRequest,
                refreshCallback);
        }
    }

}
