package com.meldelia.levelup.ui.loaders;

import android.content.Context;
import android.support.annotation.NonNull;

import com.android.volley.toolbox.ImageLoader;

/**
 * Gives the app's one image loader.
 */
public final class ImageLoaderProvider {

    private static ImageLoader sImageLoader;

    private ImageLoaderProvider() {
        throw new UnsupportedOperationException();
    }

    /**
     * @param context any context of the app.
     * @return the app's image loader.
     */
    @NonNull
    public static synchronized ImageLoader getImageLoader(@NonNull final Context context) {
        if (sImageLoader == null) {
            sImageLoader = new ImageLoader();
        }
        return sImageLoader;
    }
}
