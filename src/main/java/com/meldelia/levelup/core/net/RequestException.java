package com.meldelia.levelup.core.net;

import android.support.annotation.NonNull;

/**
 * Thrown when a request can't be built, for example when the API base URL setting is unusable.
 */
public final class RequestException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /**
     * @param message what went wrong.
     */
    public RequestException(@NonNull final String message) {
        super(message);
    }
}
