package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

/**
 * Application-wide constants from the API (table {@code app_constants}).
 */
public final class AppConstants implements Parcelable {
    /**
     * The CREATOR for this class.
     */
    public static final Parcelable.Creator<AppConstants> CREATOR = new AppConstantsCreator();

    @Nullable private final int[] displayMerchantIds;
    private final long id;

    /**
     * @param displayMerchantIds the ids of the merchants the app shows (column merchant_ids).
     * @param id the app's web service id.
     */
    public AppConstants(@Nullable final int[] displayMerchantIds, final long id) {
        this.displayMerchantIds = displayMerchantIds == null ? null : displayMerchantIds.clone();
        this.id = id;
    }

    AppConstants(final Parcel in) {
        this(in.createIntArray(), in.readLong());
    }

    /** @return the ids of the merchants the app shows; the first is the app's own merchant. */
    @Nullable
    public int[] getDisplayMerchantIds() {
        return displayMerchantIds == null ? null : displayMerchantIds.clone();
    }

    /** @return the app's web service id. */
    public long getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeIntArray(displayMerchantIds);
        dest.writeLong(id);
    }
}
