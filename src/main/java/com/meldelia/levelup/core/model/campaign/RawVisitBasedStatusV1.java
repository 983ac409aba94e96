package com.meldelia.levelup.core.model.campaign;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.ToString;

/**
 * A visit-based campaign's status: the user's visit count and the goals (levels) it reaches.
 * Read from the campaign's {@code raw_visit_based_status_v1} JSON representation.
 */
@Getter
@ToString
public final class RawVisitBasedStatusV1 {
    /** The goal shown before any goal is accomplished, if any. */
    @Nullable private final VisitBasedGoal baselineGoal;
    /** The visits made so far. */
    private final long progressVisitCount;
    /** The goals, in no particular order; callers may sort this list. */
    @NonNull private final List<VisitBasedGoal> visitBasedGoals;

    /**
     * @param json the representation, with keys baseline_goal (optional), progress_visit_count
     *        and visit_based_goals.
     * @throws JSONException if a required key is missing.
     */
    public RawVisitBasedStatusV1(@NonNull final JSONObject json) throws JSONException {
        final JSONObject baseline = json.optJSONObject("baseline_goal");
        baselineGoal = baseline == null ? null : new VisitBasedGoal(baseline);
        progressVisitCount = json.getLong("progress_visit_count");
        final JSONArray goals = json.getJSONArray("visit_based_goals");
        visitBasedGoals = new ArrayList<>(goals.length());
        for (int i = 0; i < goals.length(); i++) {
            visitBasedGoals.add(new VisitBasedGoal(goals.getJSONObject(i)));
        }
    }

    /**
     * One goal (level) of a visit-based campaign, e.g. "a free coffee" after 10 visits.
     */
    @Getter
    @ToString
    public static final class VisitBasedGoal {
        private final boolean accomplished;
        /** The color of the goal's level, as "#rrggbb", or null for the default. */
        @Nullable private final String color;
        @Nullable private final String conceptArticle;
        @Nullable private final String conceptModifier;
        @Nullable private final String conceptType;
        @Nullable private final String description;
        private final boolean hasImage;
        private final long id;
        private final long requiredVisitCount;

        VisitBasedGoal(@NonNull final JSONObject json) throws JSONException {
            accomplished = json.optBoolean("accomplished");
            color = opt(json, "color");
            conceptArticle = opt(json, "concept_article");
            conceptModifier = opt(json, "concept_modifier");
            conceptType = opt(json, "concept_type");
            description = opt(json, "description");
            hasImage = json.optBoolean("has_image");
            id = json.getLong("id");
            requiredVisitCount = json.getLong("required_visit_count");
        }
    }

    /**
     * @return the string at {@code key}, or null when it is missing or JSON null.
     */
    @Nullable
    static String opt(@NonNull final JSONObject json, @NonNull final String key) {
        return json.isNull(key) ? null : json.optString(key);
    }
}
