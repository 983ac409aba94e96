/*
 * Rebuilds Interstitial objects from a parcel for Interstitial.CREATOR.
 */
package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A parcelable creator for {@link Interstitial}s.
 */
final class InterstitialCreator implements Parcelable.Creator<Interstitial> {

    @Override
    public Interstitial createFromParcel(final Parcel source) {
        // The parcel constructor reads four strings in writeToParcel order: callout text,
        // description, title and type, any of which may be null.
        return new Interstitial(source);
    }

    @Override
    public Interstitial[] newArray(final int size) {
        return new Interstitial[size];
    }
}
