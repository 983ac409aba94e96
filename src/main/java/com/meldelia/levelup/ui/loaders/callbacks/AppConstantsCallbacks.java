package com.meldelia.levelup.ui.loaders.callbacks;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.meldelia.levelup.core.model.AppConstants;
import com.meldelia.levelup.ui.loaders.AppConstantsLoader;

/**
 * Handles callbacks for fetching application-wide constants.
 **/
public class AppConstantsCallbacks implements LoaderManager.LoaderCallbacks<AppConstants> {

    /**
     * The {@link Context} to use.
     */
    private final Context context;

    public AppConstantsCallbacks(@NonNull final Context context) {
        // Keeps only the application context, so these callbacks and their loaders never hold an
        // Activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public final Loader<AppConstants> onCreateLoader(int id, Bundle args) {
        // id and args are ignored; every call builds a new AppConstantsLoader.
        return new AppConstantsLoader(context);
    }

    @Override
    public final void onLoadFinished(@NonNull final Loader<AppConstants> loader, @Nullable final AppConstants data) {
        // A null result calls neither callback.
        if (data != null) {
            final int[] displayMerchantIds = data.getDisplayMerchantIds();
            // Only the first display merchant ID is reported. A null or empty array skips it, but
            // onConstantsLoaded still runs.
            if (displayMerchantIds != null && displayMerchantIds.length > 0) {
                onDisplayMerchantIdLoaded(displayMerchantIds[0]);
            }

            onConstantsLoaded(data);
        }
    }

    @Override
    public final void onLoaderReset(@SuppressWarnings("unused") @NonNull final Loader<AppConstants> loader) {
        // nothing
    }

    /**
     * Override this to receive the first display merchant ID of the loaded {@link AppConstants}.
     *
     * @param merchantId the first display merchant ID.
     */
    protected void onDisplayMerchantIdLoaded(
            @SuppressWarnings("unused") final int merchantId) {
        // do nothing
    };

    /**
     * Override this for the case where we finished loading the {@link AppConstants}.
     *
     * @param constants the loaded {@link AppConstants}.
     */
    public void onConstantsLoaded(
            @SuppressWarnings("unused") @NonNull final AppConstants constants) {
        // do nothing
    };
}
