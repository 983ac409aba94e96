package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.core.model.util.ParcelableArrayList;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A list of {@link com.meldelia.levelup.core.model.MerchantReward}s.
 */
public final class MerchantRewardList extends ParcelableArrayList<MerchantReward> {
    /**
     * For {@link java.io.Serializable}.
     */
    private static final long serialVersionUID = 6677992936399525958L;

    /**
     * A parcelable creator that creates a list from a parcel.
     */
    public static final Parcelable.Creator<MerchantRewardList> CREATOR =
            new MerchantRewardListCreator();

    /**
     * Default constructor.
     */
    public MerchantRewardList() {
        // Starts out empty.
        super(new ArrayList<MerchantReward>());
    }

    /**
     * Constructor that accepts an existing collection.
     *
     * @param collection An existing collection.
     */
    public MerchantRewardList(final Collection<MerchantReward> collection) {
        super(collection);
    }

    /**
     * Parcelable constructor.
     *
     * @param parcel The parcel to read from.
     */
    public MerchantRewardList(final Parcel parcel) {
        // MerchantRewardListCreator uses this constructor to rebuild a list from a parcel.
        super(parcel);
    }

    @Override
    protected Parcelable.Creator<MerchantReward> getCreator() {
        // Elements are MerchantRewards, so their own CREATOR is the one supplied for each element
        // of this list.
        return MerchantReward.CREATOR;
    }
}
