package com.meldelia.levelup.ui.loaders.callbacks;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.HttpMethod;
import com.meldelia.levelup.core.net.LevelUpRequest;
import com.meldelia.levelup.core.net.request.factory.PaymentTokenRequestFactory;
import com.meldelia.levelup.core.net.request.factory.RequestFactory;
import com.meldelia.levelup.ui.loaders.PaymentTokenLoader;

/**
 * {@link LoaderManager.LoaderCallbacks} callbacks for a {@link PaymentTokenLoader} that hand out a payment token request
 * once loading has finished.
 */
public abstract class PaymentTokenCallbacks implements LoaderManager.LoaderCallbacks<Boolean> {

    /**
     * The id of the {@link PaymentTokenCallbacks}.
     */
    private final int loaderId;

    /**
     * The {@link Context} used to launch the request.
     */
    @NonNull
    private final Context context;

    /**
     * Whether {@link #onTokenRequestReady(Boolean, AbstractRequest)} has been called since the
     * last reset.
     */
    private boolean requested;

    /**
     * Construct a new {@link com.meldelia.levelup.ui.loaders.callbacks.PaymentTokenCallbacks}.
     *
     * @param context the {@link Context} to use for the request.
     * @param loaderId the id to use for the {@link PaymentTokenLoader}.
     */
    public PaymentTokenCallbacks(@NonNull final Context context, final int loaderId) {
        this.loaderId = loaderId;
        this.context = context;
    }

    /**
     * @return whether or not loaded results should be handled.
     */
    protected abstract boolean isAttached();

    @Override
    public final Loader<Boolean> onCreateLoader(final int id, @SuppressWarnings("unused") final Bundle args) {
        // Each instance serves exactly one id. Any other id fails fast with AssertionError.
        if (loaderId != id) {
            throw new AssertionError();
        }

        return new PaymentTokenLoader(context);
    }

    /**
     * Override this for the case where the loaded value is {@code true}.
     */
    public void onConfirmed() { }

    /**
     * Override this for the case where the loaded value is {@code false}.
     */
    public void onDeclined() { }

    /**
     * Override this for the case where we finished loading a token request.
     *
     * @param tokenInformation the loaded value, may be {@code null}.
     * @param paymentTokenRequest the request for the payment token.
     */
    public void onTokenRequestReady(
            @SuppressWarnings("unused") @Nullable final Boolean tokenInformation,
            @SuppressWarnings("unused") @Nullable final AbstractRequest paymentTokenRequest) { }

    @Override
    public final void onLoadFinished(final Loader<Boolean> loader, final Boolean data) {
        // A result dropped while detached does not set requested, so the token request is still
        // handed out on the next delivery while attached.
        if (!isAttached()) {
            return;
        }

        int loaderId = loader.getId();

        if (this.loaderId != loaderId) {
            throw new AssertionError();
        }

        // A null value calls neither onConfirmed nor onDeclined, but it still reaches
        // onTokenRequestReady below.
        if (data != null) {
            if (data) {
                onConfirmed();
            } else {
                onDeclined();
            }
        }

        // requested limits onTokenRequestReady to one call until onLoaderReset(loader) clears it.
        // Later deliveries only repeat the confirmed or declined callback.
        if (!requested) {
            requested = true;
            // Each request gets a new factory and access token retriever, and is a GET to the v15
            // payment_token path.
            final RequestFactory tokenSource = new PaymentTokenRequestFactory(context, new AccessTokenCacheRetriever());
            onTokenRequestReady(data, new LevelUpRequest(tokenSource.context, HttpMethod.GET, "v15",
                    "payment_token", null, null, tokenSource.accessTokenRetriever));
        }
    }

    @Override
    public final void onLoaderReset(final Loader<Boolean> loader) {
        // The same id check as at creation; a mismatch throws before requested is touched.
        int loaderId = loader.getId();

        if (this.loaderId != loaderId) {
            throw new AssertionError();
        }

        // Lets the next delivered value produce a new token request.
        requested = false;
    }

}
