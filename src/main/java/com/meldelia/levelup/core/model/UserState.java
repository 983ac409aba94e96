package com.meldelia.levelup.core.model;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.ToString;

/**
 * The user's progress in a visit-based campaign, as stored in the {@code user_states} table.
 */
@Getter
@ToString
@AllArgsConstructor
public final class UserState {
    private final long campaignId;
    private final double currentCyclePercentComplete;
    private final int currentCycleVisitNumber;
    private final int numQualifiedVisits;
    private final int numVisitsFromNextReward;
    private final int visitNumberOfNextReward;
}
