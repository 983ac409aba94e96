package com.meldelia.levelup.ui.fragment.rewards;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meldelia.levelup.progress.LoyaltyProgressModel;

/**
 * Shows loyalty progress toward the next reward: a bar that moves from the previous percentage
 * to the new one, and a line telling what is left to spend.
 */
public final class ProgressView extends LinearLayout {

    private final ProgressBar bar;

    private final TextView text;

    /**
     * @param context the context.
     * @param attrs the XML attributes.
     */
    public ProgressView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        bar.setMax(100);
        text = new TextView(context);
        addView(bar, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(text, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Shows the progress, animating the bar from the previous percentage.
     *
     * @param progress the progress to show.
     */
    public void setProgress(@NonNull final LoyaltyProgressModel progress) {
        bar.setProgress(progress.getPreviousProgressPercentage());
        bar.setProgress(progress.getProgressPercentage(), true);
        text.setText(progress.getDescription());
    }
}
