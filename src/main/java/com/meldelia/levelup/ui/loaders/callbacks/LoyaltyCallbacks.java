package com.meldelia.levelup.ui.loaders.callbacks;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.meldelia.levelup.core.model.Location;
import com.meldelia.levelup.core.model.Loyalty;
import com.meldelia.levelup.core.util.CoreUtils;
import com.meldelia.levelup.ui.loaders.LoyaltyLoader;

/**
 * {@link LoaderManager.LoaderCallbacks} callbacks for loading {@link Loyalty}
 */
public final class LoyaltyCallbacks implements LoaderManager.LoaderCallbacks<Loyalty> {

    /**
     * The id of the {@link LoyaltyCallbacks}.
     */
    private final int loaderId;

    /**
     * The target of a successful load of {@link Loyalty}.
     */
    @NonNull
    private final LoyaltyListener listener;

    /**
     * The key for the {@link Location} to fetch {@link Loyalty} for if {@link #merchantId} is
     * {@code null}.
     */
    @Nullable
    private final String locationKey;

    /**
     * The Merchant ID to fetch {@link Loyalty} for.
     */
    @Nullable
    private Long merchantId = null;

    /**
     * Construct a new {@link LoyaltyCallbacks} that listens with
     * a Merchant ID.
     *
     * @param loaderId the value for {@link #loaderId}.
     * @param listener {@link #listener}.
     * @param merchantId the {@link #merchantId}.
     */
    public LoyaltyCallbacks(final int loaderId,
            @NonNull final LoyaltyListener listener, @NonNull final Long merchantId) {
        this.loaderId = loaderId;
        this.listener = listener;
        this.merchantId = merchantId;
        // Fixes this instance to merchantId; locationKey is never read.
        this.locationKey = null;
    }

    /**
     * Construct a new {@link LoyaltyCallbacks} that loads {@link Loyalty} from a location
     * contained in the loader's arguments {@link Bundle}.
     *
     * @param loaderId the value for {@link #loaderId}.
     * @param listener {@link #listener}.
     * @param locationKey the key for the {@link Location} argument from which to fetch {@link
     *        Loyalty} when the {@link LoyaltyCallbacks} are active.
     */
    public LoyaltyCallbacks(final int loaderId,
            @NonNull final LoyaltyListener listener, @NonNull final String locationKey) {
        this.loaderId = loaderId;
        this.listener = listener;
        // merchantId stays null here, so onCreateLoader takes the merchant from the Location in
        // args.
        this.locationKey = locationKey;
    }

    @Override
    public Loader<Loyalty> onCreateLoader(final int id, final Bundle args) {
        // Each instance serves exactly one id; any other id throws AssertionError.
        if (loaderId != id) {
            throw new AssertionError();
        }

        // A set merchantId wins. Otherwise args must be non-null and hold a Location under
        // locationKey, because a missing Location leaves getParcelable returning null.
        final long merchantId = this.merchantId != null ? this.merchantId :
                ((Location) CoreUtils.nonNull(args).getParcelable(locationKey)).getMerchantId();

        // The listener must supply an Activity when the loader is created.
        return new LoyaltyLoader(CoreUtils.nonNull(listener.getActivity()), merchantId);
    }

    @Override
    public void onLoaderReset(final Loader<Loyalty> loader) {
        if (loaderId != loader.getId()) {
            throw new AssertionError();
        }
    }

    @Override
    public void onLoadFinished(@NonNull final Loader<Loyalty> loader, @Nullable final Loyalty data) {
        // This check comes before the id check, so a finishing Activity drops results without
        // asserting. getActivity must not return null here.
        if (listener.getActivity().isFinishing()) {
            return;
        }

        int loaderId = loader.getId();

        if (this.loaderId != loaderId) {
            throw new AssertionError();
        }

        // Null data is dropped, so onLoyaltyLoaded only ever receives a non-null Loyalty.
        if (data != null) {
            listener.onLoyaltyLoaded(data);
        }
    }
}
