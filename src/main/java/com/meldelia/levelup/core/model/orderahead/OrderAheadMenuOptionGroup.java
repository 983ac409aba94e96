package com.meldelia.levelup.core.model.orderahead;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * A group of options of a menu item, with how many of them may be chosen.
 */
@ToString
@Getter
@EqualsAndHashCode
public final class OrderAheadMenuOptionGroup implements Parcelable, Serializable {
    /**
     * For {@link Serializable}.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The group's id.
     */
    private final long id;
    /**
     * The most options that may be chosen, or null for no limit.
     */
    @Nullable
    private final Integer maximumChoices;
    /**
     * The fewest options that must be chosen.
     */
    private final int minimumChoices;
    /**
     * The group's name.
     */
    @NonNull
    private final String name;
    /**
     * The options (unmodifiable).
     */
    @NonNull
    private final List<OrderAheadMenuOption> options;
    /**
     * The CREATOR for this class.
     */
    public static final Parcelable.Creator<OrderAheadMenuOptionGroup> CREATOR =
            new OrderAheadMenuOptionGroupCreator();

    /**
     * @param id The group's id.
     * @param maximumChoices The most options that may be chosen, or null for no limit.
     * @param minimumChoices The fewest options that must be chosen.
     * @param name The group's name.
     * @param options The options.
     */
    public OrderAheadMenuOptionGroup(final long id, @Nullable final Integer maximumChoices,
            final int minimumChoices, @NonNull final String name,
            @NonNull final List<OrderAheadMenuOption> options) {
        if (name == null) {
            throw new NullPointerException("name");
        }
        this.id = id;
        this.maximumChoices = maximumChoices;
        this.minimumChoices = minimumChoices;
        this.name = name;
        this.options = Collections.unmodifiableList(new ArrayList<>(options));
    }

    /**
     * Parcelable constructor.
     *
     * @param in The parcel to read from.
     */
    OrderAheadMenuOptionGroup(final Parcel in) {
        this(in.readLong(), (Integer) in.readValue(null), in.readInt(), in.readString(),
                in.createTypedArrayList(OrderAheadMenuOption.CREATOR));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeLong(id);
        dest.writeValue(maximumChoices);
        dest.writeInt(minimumChoices);
        dest.writeString(name);
        dest.writeTypedList(options);
    }
}
