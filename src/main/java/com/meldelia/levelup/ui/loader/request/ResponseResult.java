package com.meldelia.levelup.ui.loader.request;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.core.net.LevelUpResponse;

/**
 * The outcome of loading a request: the response, and what was parsed from it (null when the
 * response's status tells of a failure).
 *
 * @param <T> the type of the parsed result.
 */
public class ResponseResult<T> {

    /**
     * The response.
     */
    @NonNull
    public final LevelUpResponse response;

    /**
     * The parsed result, or null.
     */
    @Nullable
    public final T data;

    /**
     * @param response the response.
     * @param data the parsed result, or null.
     */
    public ResponseResult(@NonNull final LevelUpResponse response, @Nullable final T data) {
        this.response = response;
        this.data = data;
    }
}
