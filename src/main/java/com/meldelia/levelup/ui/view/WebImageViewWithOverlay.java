package com.meldelia.levelup.ui.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meldelia.levelup.ui.R;

/**
 * A {@link WebImageView} with up to three lines of text over its bottom edge; a line without text
 * is hidden.
 */
public final class WebImageViewWithOverlay extends FrameLayout {

    /**
     * @param context the context.
     * @param attrs the XML attributes.
     */
    public WebImageViewWithOverlay(@NonNull final Context context,
            @Nullable final AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.levelup_web_image_view_with_overlay, this,
                true);
    }

    /**
     * @return the image view under the overlay.
     */
    @NonNull
    public WebImageView getWebImageView() {
        return (WebImageView) findViewById(R.id.levelup_web_image_view);
    }

    /**
     * @param title the overlay's title, or null for none.
     */
    public void setOverlayTitle(@Nullable final String title) {
        setLine(R.id.levelup_web_image_overlay_title, title);
    }

    /**
     * @param text the overlay's first line, or null for none.
     */
    public void setOverlayText1(@Nullable final String text) {
        setLine(R.id.levelup_web_image_overlay_text1, text);
    }

    /**
     * @param text the overlay's second line, or null for none.
     */
    public void setOverlayText2(@Nullable final String text) {
        setLine(R.id.levelup_web_image_overlay_text2, text);
    }

    private void setLine(final int id, @Nullable final String text) {
        final TextView line = (TextView) findViewById(id);
        line.setText(text);
        line.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
