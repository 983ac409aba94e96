/*
 * Reads a user-state row from a cursor into a UserState. All six columns are required, so a NULL
 * in any of them throws MandatoryColumnNullException naming that column, and a missing column
 * throws IllegalArgumentException.
 */
package com.meldelia.levelup.core.model.factory.cursor;

import android.content.Context;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.UserState;
import com.meldelia.levelup.core.storage.provider.UserStateValues;

/**
 * Factory to create {@link UserState} objects.
 */
public final class UserStateCursorFactory extends AbstractCursorModelFactory<UserState> {

    /**
     * Constructs a new {@link UserStateCursorFactory}.
     *
     * @param context context to use.
     */
    public UserStateCursorFactory(@NonNull final Context context) {
        super(context, UserStateValues.getUri(context));
    }

    @Override
    @NonNull
    protected final UserState createFrom(@NonNull final Cursor cursor) {

        final long campaignId = CursorUtils.getLong(cursor, "campaign_id");

        // getDouble is used rather than optDouble, so a NULL percentage throws instead of
        // returning NaN; the value is passed on unchanged, with no range check.
        final double currentCyclePercentComplete = CursorUtils.getDouble(cursor,
                "current_cycle_percent_complete");

        final int currentCycleVisitNumber = CursorUtils.getInt(cursor,
                "current_cycle_visit_number");

        final int numQualifiedVisits =
                CursorUtils.getInt(cursor, "num_qualified_visits");

        final int numVisitsFromNextReward = CursorUtils.getInt(cursor,
                "num_visits_from_next_reward");

        final int visitNumberOfNextReward = CursorUtils.getInt(cursor,
                "visit_number_of_next_reward");

        // The four int counts sit next to each other in the argument list, so swapping two of them
        // would still compile.
        return new UserState(campaignId, currentCyclePercentComplete, currentCycleVisitNumber,
                numQualifiedVisits, numVisitsFromNextReward, visitNumberOfNextReward);
    }
}
