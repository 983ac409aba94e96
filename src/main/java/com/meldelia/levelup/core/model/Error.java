package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * An error the API reports, e.g. code "cart_invalid" with a human-readable message.
 */
public final class Error implements Parcelable {
    /**
     * The CREATOR for this class.
     */
    public static final Parcelable.Creator<Error> CREATOR = new ErrorCreator();

    @NonNull private final String code;
    @Nullable private final String message;

    /**
     * @param code the machine-readable error code (lower-case, e.g. "cart_invalid").
     * @param message the human-readable message.
     */
    public Error(@NonNull final String code, @Nullable final String message) {
        if (code == null) {
            throw new NullPointerException("code");
        }
        this.code = code;
        this.message = message;
    }

    Error(final Parcel in) {
        this(in.readString(), in.readString());
    }

    /** @return the error code. */
    @NonNull
    public String getCode() {
        return code;
    }

    /** @return the human-readable message. */
    @Nullable
    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "Error [code=" + code + ", message=" + message + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(code);
        dest.writeString(message);
    }
}
