package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.ToString;

/**
 * One of the user's saved addresses, as stored in the {@code user_addresses} table.
 */
@Getter
@ToString
@AllArgsConstructor
public final class UserAddress implements Parcelable {
    /**
     * The CREATOR for this class.
     */
    public static final Parcelable.Creator<UserAddress> CREATOR = new UserAddressCreator();

    @NonNull private final AddressType addressType;
    @Nullable private final String extendedAddress;
    private final long id;
    private final double latitude;
    @NonNull private final String locality;
    private final double longitude;
    @NonNull private final String postalCode;
    @NonNull private final String region;
    @NonNull private final String streetAddress;

    /**
     * What an address is used for; stored by name.
     */
    public enum AddressType {
        /** Orders are delivered here. */
        DELIVERY
    }

    /**
     * Parcelable constructor; reads in {@link #writeToParcel} order.
     */
    UserAddress(final Parcel in) {
        this(AddressType.valueOf(in.readString()), in.readString(), in.readLong(), in.readDouble(),
                in.readString(), in.readDouble(), in.readString(), in.readString(),
                in.readString());
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(addressType.name());
        dest.writeString(extendedAddress);
        dest.writeLong(id);
        dest.writeDouble(latitude);
        dest.writeString(locality);
        dest.writeDouble(longitude);
        dest.writeString(postalCode);
        dest.writeString(region);
        dest.writeString(streetAddress);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
