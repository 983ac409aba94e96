package com.meldelia.levelup.ui.loaders.request;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.AsyncTaskLoader;

import com.google.gson.JsonParseException;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.core.net.RequestPerformer;
import com.meldelia.levelup.core.net.ResponseStatus;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;

/**
 * Encapsulates the basic duty of a loader of a parsed {@link LevelUpResponse}. Users of this class
 * should implement {@link #parseResponse(LevelUpResponse)} to return their parsed object.
 *
 * @param <T> The object resulting from the parsed response.
 **/
public abstract class ResponseParsingLoader<T> extends AsyncTaskLoader {

    /**
     * The {@link AbstractRequest} loaded by this {@link AsyncTaskLoader}.
     */
    @NonNull
    private final AbstractRequest request;

    /**
     * The {@link LoadResult} hosted by this {@link AsyncTaskLoader}.
     */
    private final AtomicReference<LoadResult<T>> resultRef = new AtomicReference<>();

    /**
     * Whether a result has been set.
     */
    private final AtomicBoolean resultSet = new AtomicBoolean();

    /**
     * Construct a new loader for a given {@link Context} and an {@link AbstractRequest}.
     *
     * @param context the {@link Context} to use.
     * @param request the {@link AbstractRequest} to execute to fetch the response.
     */
    protected ResponseParsingLoader(@NonNull final Context context,
            @NonNull final AbstractRequest request) {
        // Keeps only the application context, so a loader that outlives its Activity holds no
        // reference to it.
        super(context.getApplicationContext());
        this.request = request;
    }

    /**
     * Checks the status of this {@code ResponseParsingLoader}'s {@link AbstractRequest}, parses the
     * {@link LevelUpResponse}. and returns a {@link LoadResult} containing the result of the operation.
     *
     * @return the operation's result.
     */
    @NonNull
    private LoadResult<T> loadResponse() {
        // Performs the request synchronously and keeps no copy of the response, so every call
        // sends the request again.
        LevelUpResponse response =
                RequestPerformer.getInstance(getContext()).perform(request);

        T responseObject = null;

        try {
            final ResponseStatus status = response.status;
            // PROCESSING counts as success and is passed to parseResponse; each subclass decides
            // what to return for it.
            final boolean requestSuccessful = (status == ResponseStatus.OK) || (status == ResponseStatus.PROCESSING);

            if (requestSuccessful) {
                responseObject = parseResponse(response);
            } else {
                // Any other status goes to the BadResponseException handler below, which keeps the
                // original response.
                throw new BadResponseException(response, null);
            }
        } catch (final JSONException
                       | JsonParseException e) {
            // A parse failure keeps the response but marks it ERROR_PARSING; responseObject stays
            // null.
            response =
                    new LevelUpResponse(ResponseStatus.ERROR_PARSING, response);
        } catch (final RuntimeException e) {
            // Any other runtime failure, including one thrown while parsing, becomes ERROR_UNKNOWN
            // with a null object instead of propagating out of loadInBackground.
            response =
                    new LevelUpResponse(ResponseStatus.ERROR_UNKNOWN, response);
        } catch (final BadResponseException badResponseException) {
            // Whether thrown by the status check or by parseResponse, the response carried by the
            // exception is reported, with a null object.
            response = badResponseException.response;
        }

        // Always returns a LoadResult. On any failure its object is null and its status says why.
        return new LoadResult<>(response, responseObject);
    }

    /**
     * Parse the given response object and returns object for return as the success object in
     * {@link LoadResult}. Required methods and JSON status have
     * been checked. This method just needs to actually return the object to return.
     *
     * @param response the response to parse.
     * @return the parsed response.
     * @throws org.json.JSONException on any parsing error.
     * @throws BadResponseException on a bad response.
     */
    @Nullable
    protected abstract T parseResponse(@NonNull final LevelUpResponse response) throws
            JSONException, BadResponseException;

    @NonNull
    @Override()
    public final LoadResult<T> loadInBackground() {
        return loadResponse();
    }

    @Override
    @NonNull
    protected final LoadResult<T> onLoadInBackground() {
        // The flag decides here, not a null check, because a stored result that was cleared to
        // null must not count as set.
        if (resultSet.get()) {
            return resultRef.get();
        }

        return (LoadResult<T>) super.onLoadInBackground();
    }

    @Override
    protected final void onStartLoading() {
        super.onStartLoading();

        if (takeContentChanged()) {
            // see if we changed
            clearResult();
        }

        forceLoad();
    }

    @Override
    protected final void onStopLoading() {
        super.onStopLoading();

        cancelLoad();
    }

    @Override
    protected final void onReset() {
        super.onReset();

        onStopLoading();
        clearResult();
    }

    @Override
    public final void reset() {
        // The cache is cleared before super.reset, so from then on onLoadInBackground falls through to
        // super.onLoadInBackground.
        clearResult();
        super.reset();
    }

    @Override()
    public final void deliverResult(@NonNull final Object obj) {
        @SuppressWarnings("unchecked")
        LoadResult<T> casted = (LoadResult<T>) obj;

        // Nothing is stored once reset. The result is cached before isStarted is checked, so
        // onLoadInBackground returns it even when super.deliverResult is skipped.
        if (!isReset()) {
            resultRef.set(casted);
            resultSet.set(true);

            if (isStarted()) {
                super.deliverResult(casted);
            }
        }
    }

    /**
     * Clear the cached result.
     */
    private void clearResult() {
        resultRef.set(null);
        resultSet.set(false);
    }
}
