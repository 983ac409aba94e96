package com.meldelia.levelup.ui.loaders.request;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.ui.loader.request.ResponseResult;

/**
 * The {@link ResponseResult} that {@link ResponseParsingLoader} delivers, under the name the
 * loader uses.
 *
 * @param <T> the type of the parsed result.
 */
public final class LoadResult<T> extends ResponseResult<T> {

    /**
     * @param response the response.
     * @param data the parsed result, or null.
     */
    public LoadResult(@NonNull final LevelUpResponse response, @Nullable final T data) {
        super(response, data);
    }
}
