package com.meldelia.levelup.core.model.orderahead;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.MonetaryValue;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * A choice within an option group of a menu item, such as a size or an extra.
 */
@ToString
@Getter
@EqualsAndHashCode
public final class OrderAheadMenuOption implements Parcelable, Serializable {
    /**
     * For {@link Serializable}.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The option's id.
     */
    private final long id;
    /**
     * The option's name.
     */
    @NonNull
    private final String name;
    /**
     * What choosing the option adds to the item's price.
     */
    @NonNull
    private final MonetaryValue priceAmount;
    /**
     * The CREATOR for this class.
     */
    public static final Parcelable.Creator<OrderAheadMenuOption> CREATOR =
            new OrderAheadMenuOptionCreator();

    /**
     * @param id The option's id.
     * @param name The option's name.
     * @param priceAmount What the option adds to the price.
     */
    public OrderAheadMenuOption(final long id, @NonNull final String name,
            @NonNull final MonetaryValue priceAmount) {
        if (name == null) {
            throw new NullPointerException("name");
        }
        if (priceAmount == null) {
            throw new NullPointerException("priceAmount");
        }
        this.id = id;
        this.name = name;
        this.priceAmount = priceAmount;
    }

    /**
     * Parcelable constructor.
     *
     * @param in The parcel to read from.
     */
    OrderAheadMenuOption(final Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.priceAmount = in.readParcelable(MonetaryValue.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeParcelable(priceAmount, flags);
    }
}
