package com.meldelia.levelup.core.model.util;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;

/**
 * An {@link ArrayList} of Parcelables that is itself Parcelable (and Serializable, as an
 * ArrayList). Subclasses supply the element creator and a {@code CREATOR} of their own.
 *
 * @param <T> the element type.
 */
public abstract class ParcelableArrayList<T extends Parcelable> extends ArrayList<T>
        implements Parcelable {
    private static final long serialVersionUID = 1L;

    /**
     * @param collection the elements to start with.
     */
    public ParcelableArrayList(@NonNull final Collection<T> collection) {
        super(collection);
    }

    /**
     * Parcelable constructor; reads the elements with {@link #getCreator()}.
     *
     * @param in the parcel to read from.
     */
    public ParcelableArrayList(@NonNull final Parcel in) {
        super();
        in.readTypedList(this, getCreator());
    }

    /**
     * @return the creator of the elements.
     */
    protected abstract Parcelable.Creator<T> getCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeTypedList(this);
    }
}
