package com.meldelia.levelup.core.model.campaign;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.core.model.MonetaryValue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.ToString;

/**
 * A spend-based campaign's status: the amount spent and the goals it reaches. Read from the
 * campaign's {@code raw_spend_based_status_v1} JSON representation (amounts in cents).
 */
@Getter
@ToString
public final class RawSpendBasedStatusV1 {
    /** The amount spent so far. */
    @NonNull private final MonetaryValue progressSpendAmount;
    /** The goals, in no particular order. */
    @NonNull private final List<SpendBasedGoal> spendBasedGoals;

    /**
     * @param json the representation, with keys progress_spend_amount and spend_based_goals.
     * @throws JSONException if a required key is missing.
     */
    public RawSpendBasedStatusV1(@NonNull final JSONObject json) throws JSONException {
        progressSpendAmount = new MonetaryValue(json.getLong("progress_spend_amount"));
        final JSONArray goals = json.getJSONArray("spend_based_goals");
        spendBasedGoals = new ArrayList<>(goals.length());
        for (int i = 0; i < goals.length(); i++) {
            spendBasedGoals.add(new SpendBasedGoal(goals.getJSONObject(i)));
        }
    }

    /**
     * One goal of a spend-based campaign, reached by spending its required amount.
     */
    @Getter
    @ToString
    public static final class SpendBasedGoal {
        private final boolean accomplished;
        @Nullable private final String description;
        /** The spend needed, or null when the goal has none. */
        @Nullable private final MonetaryValue requiredSpendAmount;

        SpendBasedGoal(@NonNull final JSONObject json) {
            accomplished = json.optBoolean("accomplished");
            description = RawVisitBasedStatusV1.opt(json, "description");
            requiredSpendAmount = json.isNull("required_spend_amount") ? null
                    : new MonetaryValue(json.optLong("required_spend_amount"));
        }
    }
}
