/*
 * Rebuilds UserAddress objects from a parcel for UserAddress.CREATOR.
 */
package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A parcelable creator for {@link UserAddress}s.
 */
final class UserAddressCreator implements Parcelable.Creator<UserAddress> {

    @Override
    public UserAddress createFromParcel(final Parcel source) {
        // The address type comes back through AddressType.valueOf, applied to the name that
        // writeToParcel wrote.
        return new UserAddress(source);
    }

    @Override
    public UserAddress[] newArray(final int size) {
        return new UserAddress[size];
    }
}
