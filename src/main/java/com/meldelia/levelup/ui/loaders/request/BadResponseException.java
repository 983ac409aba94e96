package com.meldelia.levelup.ui.loaders.request;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.core.net.LevelUpResponse;

/**
 * Thrown while loading when a response does not hold what was asked for; the loader reports
 * {@link #response} instead of a result.
 */
public final class BadResponseException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * The response to report.
     */
    @NonNull
    public final transient LevelUpResponse response;

    /**
     * @param response the response to report.
     * @param message what is wrong with it, or null.
     */
    public BadResponseException(@NonNull final LevelUpResponse response,
            @Nullable final String message) {
        super(message != null ? message : "Bad response: " + response);
        this.response = response;
    }
}
