/*
 * Rebuilds MerchantRewardList instances from parcels, serving as that list's public CREATOR.
 */
package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A parcelable creator for {@link com.meldelia.levelup.core.model.MerchantRewardList}s.
 */
final class MerchantRewardListCreator implements Parcelable.Creator<MerchantRewardList> {

    @Override
    public MerchantRewardList createFromParcel(final Parcel source) {
        // Delegates to the list's public parcel constructor, which hands the parcel straight to
        // its superclass.
        return new MerchantRewardList(source);
    }

    @Override
    public MerchantRewardList[] newArray(final int size) {
        return new MerchantRewardList[size];
    }

}
