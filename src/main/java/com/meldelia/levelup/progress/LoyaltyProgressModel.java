package com.meldelia.levelup.progress;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.core.model.Loyalty;
import com.meldelia.levelup.core.model.MonetaryValue;
import com.meldelia.levelup.ui.R;

/**
 * What a progress view shows of a {@link Loyalty}: the percentage toward the next reward, the
 * percentage shown before (to animate from), and a line telling what is left to spend.
 */
public final class LoyaltyProgressModel {

    @NonNull
    private final CharSequence description;

    private final int previousProgressPercentage;

    private final int progressPercentage;

    /**
     * @param context the context to format amounts with.
     * @param loyalty the loyalty to show.
     */
    public LoyaltyProgressModel(@NonNull final Context context, @NonNull final Loyalty loyalty) {
        this(context, loyalty, null);
    }

    /**
     * @param context the context to format amounts with.
     * @param loyalty the loyalty to show.
     * @param previousLoyalty the loyalty shown before, or null on the first load.
     */
    public LoyaltyProgressModel(@NonNull final Context context, @NonNull final Loyalty loyalty,
            @Nullable final Loyalty previousLoyalty) {
        progressPercentage = loyalty.getProgressPercentage();
        previousProgressPercentage = previousLoyalty == null ? progressPercentage
                : previousLoyalty.getProgressPercentage();
        final MonetaryValue remaining = loyalty.getSpendRemainingAmount();
        final MonetaryValue earn = loyalty.getMerchantEarnAmount();
        description = remaining == null || earn == null ? ""
                : context.getString(R.string.levelup_loyalty_progress_format,
                        remaining.getFormattedAmountWithCurrencySymbol(context),
                        earn.getFormattedAmountWithCurrencySymbol(context));
    }

    /**
     * @return the line telling what is left to spend for the next reward, or "".
     */
    @NonNull
    public CharSequence getDescription() {
        return description;
    }

    /**
     * @return the percentage shown before this one, or this one when there was none.
     */
    public int getPreviousProgressPercentage() {
        return previousProgressPercentage;
    }

    /**
     * @return the percentage (0-100) of the way to the next reward.
     */
    public int getProgressPercentage() {
        return progressPercentage;
    }
}
