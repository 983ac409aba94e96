package com.meldelia.levelup.ui.fragment;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.core.net.LevelUpResponse;

/**
 * Thrown by a request callback when a response it was given can't be turned into its result.
 */
public final class InvalidResponseException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * The response that was refused.
     */
    @NonNull
    public final transient LevelUpResponse response;

    /**
     * @param response the response that was refused.
     * @param message what is wrong with it, or null.
     */
    public InvalidResponseException(@NonNull final LevelUpResponse response,
            @Nullable final String message) {
        super(message != null ? message : "Invalid response: " + response);
        this.response = response;
    }
}
