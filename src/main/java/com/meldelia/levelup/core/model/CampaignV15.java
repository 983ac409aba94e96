/*
 * Immutable campaign record. Lombok generates getters, toString and a constructor that takes all
 * eight fields in declared order, so reordering the fields reorders its parameters.
 */
package com.meldelia.levelup.core.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.ToString;

/**
 * A campaign (API v15), as stored in the {@code campaigns_v15} table.
 */
@Getter
@ToString
@AllArgsConstructor
public final class CampaignV15 {
    /**
     * Because this is a primitive boolean, Lombok names its getter isAppliesToAllMerchants.
     */
    private final boolean appliesToAllMerchants;
    @NonNull private final String campaignType;
    @NonNull private final String confirmationHtml;
    private final long id;
    @NonNull private final String name;
    @NonNull private final String offerHtml;
    @Nullable private final String sponsor;
    @NonNull private final MonetaryValue valueAmount;
}
