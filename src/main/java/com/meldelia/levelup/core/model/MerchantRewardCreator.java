/*
 * Rebuilds MerchantReward instances from parcels, serving as its public CREATOR field.
 */
package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A parcelable creator for {@link MerchantReward}s.
 */
final class MerchantRewardCreator implements Parcelable.Creator<MerchantReward> {

    @Override
    public MerchantReward createFromParcel(final Parcel source) {
        // The parcel constructor must read fields in exactly the order writeToParcel wrote them.
        return new MerchantReward(source);
    }

    @Override
    public MerchantReward[] newArray(final int size) {
        return new MerchantReward[size];
    }

}
