package com.meldelia.levelup.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.meldelia.levelup.core.model.Interstitial;
import com.meldelia.levelup.ui.fragment.AbstractReceiptFragment;
import com.meldelia.levelup.ui.loaders.InterstitialLoader;

/**
 * Loads the order's interstitial and hands it to the receipt (null when the order has none).
 */
final class ReceiptActivity$InterstitialLoaderCallbacks implements LoaderManager.LoaderCallbacks<Interstitial> {

    @NonNull
    private final AbstractReceiptFragment fragment;

    @NonNull
    private final String orderUuid;

    /**
     * @param fragment the receipt.
     * @param orderUuid the order's uuid.
     */
    ReceiptActivity$InterstitialLoaderCallbacks(@NonNull final AbstractReceiptFragment fragment,
            @NonNull final String orderUuid) {
        this.fragment = fragment;
        this.orderUuid = orderUuid;
    }

    @Override
    public Loader<Interstitial> onCreateLoader(final int id, final Bundle args) {
        return new InterstitialLoader(fragment.getActivity(), orderUuid);
    }

    @Override
    public void onLoadFinished(@NonNull final Loader<Interstitial> loader,
            @Nullable final Interstitial interstitial) {
        fragment.setInterstitial(interstitial);
    }

    @Override
    public void onLoaderReset(@NonNull final Loader<Interstitial> loader) {
        // Nothing is held from the loaded interstitial.
    }
}
