package com.meldelia.levelup.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;

/**
 * An image view that shows an image fetched from a URL, and a default image until it arrives or
 * when it can't be had.
 */
public class WebImageView extends ImageView {

    private int defaultImageResId;

    @Nullable
    private String url;

    /**
     * @param context the context.
     * @param attrs the XML attributes.
     */
    public WebImageView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param resId the drawable shown until the image arrives, or 0 for none.
     */
    public void setDefaultImageResId(final int resId) {
        defaultImageResId = resId;
        if (getDrawable() == null && resId != 0) {
            setImageResource(resId);
        }
    }

    /**
     * Shows the default image, then the image at {@code imageUrl} once fetched.
     *
     * @param imageUrl the image's URL.
     * @param imageLoader the loader that fetches it.
     */
    public void setImageUrl(@NonNull final String imageUrl,
            @NonNull final ImageLoader imageLoader) {
        url = imageUrl;
        if (defaultImageResId != 0) {
            setImageResource(defaultImageResId);
        } else {
            setImageDrawable(null);
        }
        imageLoader.get(imageUrl, new ImageLoader.ImageListener() {
            @Override
            public void onResponse(final Bitmap bitmap) {
                if (imageUrl.equals(url)) {
                    setImageBitmap(bitmap);
                }
            }

            @Override
            public void onErrorResponse(final Exception error) {
                // The default image stays.
            }
        });
    }
}
