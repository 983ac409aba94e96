package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.ToString;

/**
 * A screen shown after an order (e.g. a survey or a sharing offer).
 */
@Getter
@ToString
@AllArgsConstructor
public final class Interstitial implements Parcelable {
    /**
     * The CREATOR for this class.
     */
    public static final Parcelable.Creator<Interstitial> CREATOR = new InterstitialCreator();

    /** The short text on the button that opens the interstitial. */
    @Nullable private final String calloutText;
    /** The interstitial's description. */
    @Nullable private final String description;
    /** The interstitial's title. */
    @Nullable private final String title;
    /** The kind of interstitial, e.g. "url". */
    @Nullable private final String type;

    Interstitial(final Parcel in) {
        this(in.readString(), in.readString(), in.readString(), in.readString());
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(calloutText);
        dest.writeString(description);
        dest.writeString(title);
        dest.writeString(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
