package com.meldelia.levelup.ui.loaders;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.AsyncTaskLoader;

import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.HttpMethod;
import com.meldelia.levelup.core.net.LevelUpRequest;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.core.net.RequestPerformer;
import com.meldelia.levelup.core.net.ResponseStatus;

import org.json.JSONException;

/**
 * Base of the loaders that fetch a model from the API off the main thread; the loaded model is
 * kept and delivered again until the loader is reset.
 *
 * @param <T> the loaded model.
 */
abstract class ApiLoader<T> extends AsyncTaskLoader<T> {

    private boolean loaded;

    @Nullable
    private T result;

    /**
     * @param context the context.
     */
    ApiLoader(@NonNull final Context context) {
        super(context.getApplicationContext());
    }

    /**
     * @param endpoint the v15 endpoint.
     * @return an authorized GET of the endpoint.
     */
    @NonNull
    final AbstractRequest get(@NonNull final String endpoint) {
        return new LevelUpRequest(getContext(), HttpMethod.GET, "v15", endpoint, null, null,
                new AccessTokenCacheRetriever());
    }

    /**
     * @param request the request.
     * @return the response.
     */
    @NonNull
    final LevelUpResponse perform(@NonNull final AbstractRequest request) {
        return RequestPerformer.getInstance(getContext()).perform(request);
    }

    /**
     * @param response a response.
     * @return whether it succeeded.
     */
    static boolean isOk(@NonNull final LevelUpResponse response) {
        return response.status == ResponseStatus.OK;
    }

    /**
     * Fetches the model; runs off the main thread.
     *
     * @return the model, or null if it could not be had.
     * @throws JSONException if the response can't be parsed.
     */
    @Nullable
    abstract T load() throws JSONException;

    @Override
    @Nullable
    public final T loadInBackground() {
        try {
            return load();
        } catch (final JSONException e) {
            return null;
        }
    }

    @Override
    public final void deliverResult(@Nullable final T data) {
        if (isReset()) {
            return;
        }
        result = data;
        loaded = true;
        if (isStarted()) {
            super.deliverResult(data);
        }
    }

    @Override
    protected final void onStartLoading() {
        if (loaded) {
            deliverResult(result);
        }
        if (takeContentChanged() || !loaded) {
            forceLoad();
        }
    }

    @Override
    protected final void onStopLoading() {
        cancelLoad();
    }

    @Override
    protected final void onReset() {
        onStopLoading();
        result = null;
        loaded = false;
    }
}
