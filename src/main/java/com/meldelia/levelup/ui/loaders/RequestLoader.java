package com.meldelia.levelup.ui.loaders;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.AsyncTaskLoader;

import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.request.factory.UriRequestFactory;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * {@link AsyncTaskLoader} wrapper for {@link AbstractRequest}.
 */
public final class RequestLoader extends AsyncTaskLoader {
    /**
     * The {@link AbstractRequest} loaded by this {@link AsyncTaskLoader}.
     */
    private final AtomicReference<AbstractRequest> requestRef = new AtomicReference<>();

    /**
     * Whether a result has been set.
     */
    private final AtomicBoolean resultSet = new AtomicBoolean();

    /**
     * Supplies both the URI lookup key and the requests built from it; d reads it again on every
     * call.
     */
    private final UriRequestFactory requestSource;

    /**
     * Construct a new loader for a given {@link android.content.Context} and an {@link
     * UriRequestFactory}.
     *
     * @param context {@link android.content.Context} to use
     * @param requestSource source from which to load the request.
     */
    public RequestLoader(@NonNull final Context context,
            @NonNull final UriRequestFactory requestSource) {
        super(context);

        this.requestSource = requestSource;
    }

    @Override()
    public void deliverResult(@Nullable final Object data) {
        // Nothing is stored once reset. The request and resultSet are written before isStarted is
        // checked, so onLoadInBackground returns the request even when super.deliverResult is
        // skipped.
        final AbstractRequest request = (AbstractRequest) data;
        if (!isReset()) {
            requestRef.set(request);
            resultSet.set(true);

            if (isStarted()) {
                super.deliverResult(request);
            }
        }
    }

    @Nullable
    @Override()
    public AbstractRequest loadInBackground() {
        // A null URI and a URI that yields no request both fall back to createDefaultRequest, so
        // this returns null only when that does.
        final Uri uri = requestSource.uriSource.getUri(requestSource.uriKey);
        AbstractRequest request;

        if (uri == null) {
            request = requestSource.createDefaultRequest();
        } else {
            request = requestSource.createRequest(uri);

            // Fall back to the default request if none could be built from the URI.
            if (request == null) {
                request = requestSource.createDefaultRequest();
            }
        }

        return request;
    }

    @Nullable
    @Override()
    protected AbstractRequest onLoadInBackground() {
        // The flag decides here, not a null check, because a stored null request is a valid
        // result.
        if (resultSet.get()) {
            return requestRef.get();
        }

        return (AbstractRequest) super.onLoadInBackground();
    }

    @Override
    protected void onStartLoading() {
        super.onStartLoading();

        if (takeContentChanged()) {
            // see if we changed
            clearResult();
        }

        forceLoad();
    }

    @Override
    protected void onStopLoading() {
        super.onStopLoading();

        cancelLoad();
    }

    @Override
    protected void onReset() {
        super.onReset();

        onStopLoading();
        clearResult();
    }

    @Override
    public void reset() {
        // The cache is cleared before super.reset, so from then on onLoadInBackground falls through to
        // super.onLoadInBackground.
        clearResult();
        super.reset();
    }

    /**
     * Clear the cached result.
     */
    private void clearResult() {
        requestRef.set(null);
        resultSet.set(false);
    }
}
