package com.meldelia.levelup.rewards;

/**
 * A status level of a rewards program that the user can select.
 */
public interface RewardsStatus {
}
