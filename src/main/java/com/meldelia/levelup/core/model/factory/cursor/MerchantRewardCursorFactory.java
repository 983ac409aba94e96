/*
 * Turns the current row of a merchant-reward cursor into a MerchantReward by copying each column
 * into the model's builder and then building it. The constructor hands the superclass the URI that
 * MerchantRewardValues gives for the context. Columns read with getString must not be NULL, or a
 * MandatoryColumnNullException naming the column is thrown. Columns read with optString may be
 * NULL and pass null to the builder.
 */
package com.meldelia.levelup.core.model.factory.cursor;

import android.content.Context;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.MerchantReward;
import com.meldelia.levelup.core.storage.provider.MerchantRewardValues;

/**
 * Factory to create {@link MerchantReward} objects.
 */
public final class MerchantRewardCursorFactory extends AbstractCursorModelFactory<MerchantReward> {
    /**
     * Constructs a new {@link MerchantRewardCursorFactory}.
     *
     * @param context context to use.
     */
    public MerchantRewardCursorFactory(@NonNull final Context context) {
        super(context, MerchantRewardValues.getUri(context));
    }

    @Override
    protected final MerchantReward createFrom(@NonNull final Cursor cursor) {
        final MerchantReward.MerchantRewardBuilder builder = MerchantReward.builder();

        builder.createdAt(CursorUtils.getString(cursor, "created_at"));

        builder.description(CursorUtils.getString(cursor, "description"));

        builder.expiresAt(CursorUtils.optString(cursor, "expires_at"));

        builder.id(CursorUtils.getString(cursor, "id"));

        builder.sourceCampaignId(CursorUtils.optString(cursor,
                "source_campaign_id"));

        builder.title(CursorUtils.getString(cursor, "title"));

        // A NULL flag column becomes false, and any non-zero integer becomes true, so a stored 2
        // reads as true.
        builder.usable(CursorUtils.getBoolean(cursor, "usable", false));

        builder.usableAsCredit(CursorUtils.getBoolean(cursor,
                "usable_as_credit", false));

        builder.usableNow(CursorUtils.getBoolean(cursor, "usable_now",
                false));

        // The remaining amount is kept as the stored text, not converted to a MonetaryValue.
        builder.valueRemainingAmount(CursorUtils.optString(cursor,
                "value_remaining_amount"));

        return builder.build();
    }
}
