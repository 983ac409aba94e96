package com.meldelia.levelup.ui.loaders.callbacks;

import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.Loyalty;

/**
 * An interface for a {@link LoyaltyCallbacks} listener.
 */
public interface LoyaltyListener extends ActivityProvider {

    /**
     * Override this for the case where we finished loading the user's {@link Loyalty}.
     *
     * @param loyalty the user's {@link Loyalty} for a location's merchant.
     */
    void onLoyaltyLoaded(@NonNull Loyalty loyalty);
}
