package com.meldelia.levelup.ui.fragment;

import android.support.annotation.NonNull;
import android.view.View;

import com.meldelia.levelup.core.model.Interstitial;

/**
 * Opens the receipt's interstitial when its button is clicked.
 */
final class InterstitialClickListener implements View.OnClickListener {

    @NonNull
    private final AbstractReceiptFragment fragment;

    @NonNull
    private final Interstitial interstitial;

    /**
     * @param fragment the receipt.
     * @param interstitial the interstitial to open.
     */
    InterstitialClickListener(@NonNull final AbstractReceiptFragment fragment,
            @NonNull final Interstitial interstitial) {
        this.fragment = fragment;
        this.interstitial = interstitial;
    }

    @Override
    public void onClick(final View view) {
        fragment.startInterstitialActivity(interstitial);
    }
}
