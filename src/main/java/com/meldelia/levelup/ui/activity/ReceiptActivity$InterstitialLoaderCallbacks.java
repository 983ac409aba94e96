package com.meldelia.levelup.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.a.j;
import android.support.v4.app.aq;

import com.meldelia.levelup.core.model.Interstitial;
import com.meldelia.levelup.ui.fragment.AbstractReceiptFragment;
import com.meldelia.levelup.ui.loaders.InterstitialLoader;

/**
 * Loads the order's interstitial and hands it to the receipt (null when the order has none).
 */
final class ReceiptActivity$InterstitialLoaderCallbacks implements aq<Interstitial> {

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
    public j<Interstitial> a(final int id, final Bundle args) {
        return new InterstitialLoader(fragment.getActivity(), orderUuid);
    }

    @Override
    public void a(@NonNull final j<Interstitial> loader,
            @Nullable final Interstitial interstitial) {
        fragment.setInterstitial(interstitial);
    }

    @Override
    public void a(@NonNull final j<Interstitial> loader) {
        // Nothing is held from the loaded interstitial.
    }
}
