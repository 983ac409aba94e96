package com.meldelia.levelup.core.model.campaign;

import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.MonetaryValue;

import org.json.JSONException;
import org.json.JSONObject;

import lombok.Getter;
import lombok.ToString;

/**
 * A spend-based loyalty campaign: spend {@code spendAmount}, earn {@code earnAmount}. Read from
 * the campaign's {@code raw_spend_based_loyalty_v1} JSON representation (amounts in cents).
 */
@Getter
@ToString
public final class RawSpendBasedLoyaltyV1 {
    @NonNull private final MonetaryValue earnAmount;
    @NonNull private final MonetaryValue progressAmount;
    @NonNull private final MonetaryValue spendAmount;

    /**
     * @param json the representation, with keys earn_amount, progress_amount and spend_amount.
     * @throws JSONException if a key is missing.
     */
    public RawSpendBasedLoyaltyV1(@NonNull final JSONObject json) throws JSONException {
        earnAmount = new MonetaryValue(json.getLong("earn_amount"));
        progressAmount = new MonetaryValue(json.getLong("progress_amount"));
        spendAmount = new MonetaryValue(json.getLong("spend_amount"));
    }
}
