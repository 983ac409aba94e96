package com.meldelia.levelup.core.model.campaign;

import android.support.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

import lombok.Getter;
import lombok.ToString;

/**
 * A visit-based loyalty campaign: a reward every {@code requiredVisitCount} visits. Read from the
 * campaign's {@code raw_visit_based_loyalty_v1} JSON representation.
 */
@Getter
@ToString
public final class RawVisitBasedLoyaltyV1 {
    private final long progressVisitCount;
    private final long requiredVisitCount;

    /**
     * @param json the representation, with keys progress_visit_count and required_visit_count.
     * @throws JSONException if a key is missing.
     */
    public RawVisitBasedLoyaltyV1(@NonNull final JSONObject json) throws JSONException {
        progressVisitCount = json.getLong("progress_visit_count");
        requiredVisitCount = json.getLong("required_visit_count");
    }
}
