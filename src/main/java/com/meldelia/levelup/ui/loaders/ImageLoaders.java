package com.meldelia.levelup.ui.loaders;

import android.content.Context;
import android.support.annotation.NonNull;

import com.android.volley.toolbox.ImageLoader;

/**
 * Gives the app's image loader under the name some screens use.
 */
public final class ImageLoaders {

    private ImageLoaders() {
        throw new UnsupportedOperationException();
    }

    /**
     * @param context any context of the app.
     * @return the app's image loader, that of {@link ImageLoaderProvider}.
     */
    @NonNull
    public static ImageLoader getDefaultImageLoader(@NonNull final Context context) {
        return ImageLoaderProvider.getImageLoader(context);
    }
}
