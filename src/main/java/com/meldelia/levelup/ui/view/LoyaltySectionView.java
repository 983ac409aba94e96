package com.meldelia.levelup.ui.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meldelia.levelup.core.model.Loyalty;
import com.meldelia.levelup.core.model.MonetaryValue;
import com.meldelia.levelup.ui.R;

/**
 * Shows the user's loyalty with a merchant: a bar of the progress toward the next reward, and
 * how much more to spend to earn it.
 */
public final class LoyaltySectionView extends LinearLayout {

    /**
     * @param context the context.
     * @param attrs the XML attributes.
     */
    public LoyaltySectionView(@NonNull final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.levelup_merge_loyalty_section, this, true);
    }

    /**
     * @param loyalty the loyalty to show.
     */
    public void setLoyaltyData(@NonNull final Loyalty loyalty) {
        ((ProgressBar) findViewById(R.id.levelup_loyalty_section_progress))
                .setProgress(loyalty.getProgressPercentage());
        final MonetaryValue remaining = loyalty.getSpendRemainingAmount();
        final MonetaryValue earn = loyalty.getMerchantEarnAmount();
        final TextView text = (TextView) findViewById(R.id.levelup_loyalty_section_text);
        if (remaining != null && earn != null) {
            text.setText(getContext().getString(R.string.levelup_loyalty_section_format,
                    remaining.getFormattedAmountWithCurrencySymbol(getContext()),
                    earn.getFormattedAmountWithCurrencySymbol(getContext())));
        } else {
            text.setText(null);
        }
        setVisibility(loyalty.isLoyaltyEnabled() ? VISIBLE : GONE);
    }
}
