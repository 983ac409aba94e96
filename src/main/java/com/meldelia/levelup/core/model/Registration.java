package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.ToString;

/**
 * The API's answer for an email that is already registered.
 */
@Getter
@ToString
@AllArgsConstructor
public final class Registration implements Parcelable {
    /**
     * The CREATOR for this class.
     */
    public static final Parcelable.Creator<Registration> CREATOR = new RegistrationCreator();

    /** A message for the user, e.g. which app the email was registered with. */
    @Nullable private final String message;

    Registration(final Parcel in) {
        this(in.readString());
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(message);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
