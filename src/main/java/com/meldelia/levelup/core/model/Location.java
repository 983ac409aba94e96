package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

/**
 * A merchant location, as stored in the {@code locations} table.
 */
public final class Location implements Parcelable {
    /**
     * The CREATOR for this class.
     */
    public static final Parcelable.Creator<Location> CREATOR = new LocationCreator();

    @Nullable private final String categories;
    @Nullable private final String deliveryMenuUrl;
    @Nullable private final String extendedAddress;
    @Nullable private final String hours;
    private final long id;
    private final double latitude;
    @Nullable private final String locality;
    private final double longitude;
    private final long merchantId;
    @Nullable private final String merchantName;
    @Nullable private final String name;
    @Nullable private final String phone;
    @Nullable private final String pickupMenuUrl;
    @Nullable private final String postalCode;
    @Nullable private final String region;
    private final boolean shown;
    @Nullable private final String streetAddress;

    /**
     * Default constructor; parameters are the fields in alphabetical order.
     */
    public Location(@Nullable final String categories, @Nullable final String deliveryMenuUrl,
            @Nullable final String extendedAddress, @Nullable final String hours, final long id,
            final double latitude, @Nullable final String locality, final double longitude,
            final long merchantId, @Nullable final String merchantName,
            @Nullable final String name, @Nullable final String phone,
            @Nullable final String pickupMenuUrl, @Nullable final String postalCode,
            @Nullable final String region, final boolean shown,
            @Nullable final String streetAddress) {
        this.categories = categories;
        this.deliveryMenuUrl = deliveryMenuUrl;
        this.extendedAddress = extendedAddress;
        this.hours = hours;
        this.id = id;
        this.latitude = latitude;
        this.locality = locality;
        this.longitude = longitude;
        this.merchantId = merchantId;
        this.merchantName = merchantName;
        this.name = name;
        this.phone = phone;
        this.pickupMenuUrl = pickupMenuUrl;
        this.postalCode = postalCode;
        this.region = region;
        this.shown = shown;
        this.streetAddress = streetAddress;
    }

    /**
     * Parcelable constructor; reads in {@link #writeToParcel} order.
     */
    Location(final Parcel in) {
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readLong(),
                in.readDouble(), in.readString(), in.readDouble(), in.readLong(), in.readString(),
                in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readInt() != 0, in.readString());
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(categories);
        dest.writeString(deliveryMenuUrl);
        dest.writeString(extendedAddress);
        dest.writeString(hours);
        dest.writeLong(id);
        dest.writeDouble(latitude);
        dest.writeString(locality);
        dest.writeDouble(longitude);
        dest.writeLong(merchantId);
        dest.writeString(merchantName);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(pickupMenuUrl);
        dest.writeString(postalCode);
        dest.writeString(region);
        dest.writeInt(shown ? 1 : 0);
        dest.writeString(streetAddress);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** @return the delivery menu URL, or null when the location does not deliver. */
    @Nullable
    public String getDeliveryMenuUrl() {
        return deliveryMenuUrl;
    }

    /** @return the second address line. */
    @Nullable
    public String getExtendedAddress() {
        return extendedAddress;
    }

    /** @return the opening hours text. */
    @Nullable
    public String getHours() {
        return hours;
    }

    /** @return the location's web service id. */
    public long getId() {
        return id;
    }

    /** @return the latitude. */
    public double getLatitude() {
        return latitude;
    }

    /** @return the city. */
    @Nullable
    public String getLocality() {
        return locality;
    }

    /** @return the longitude. */
    public double getLongitude() {
        return longitude;
    }

    /** @return the merchant's web service id. */
    public long getMerchantId() {
        return merchantId;
    }

    /** @return the location name. */
    @Nullable
    public String getName() {
        return name;
    }

    /** @return the phone number. */
    @Nullable
    public String getPhone() {
        return phone;
    }

    /** @return the pickup menu URL, or null when the location offers no pickup. */
    @Nullable
    public String getPickupMenuUrl() {
        return pickupMenuUrl;
    }

    /** @return the postal code. */
    @Nullable
    public String getPostalCode() {
        return postalCode;
    }

    /** @return the region (state). */
    @Nullable
    public String getRegion() {
        return region;
    }

    /** @return the first address line. */
    @Nullable
    public String getStreetAddress() {
        return streetAddress;
    }
}
