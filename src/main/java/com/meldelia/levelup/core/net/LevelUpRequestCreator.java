/*
 * Rebuilds LevelUpRequest objects from parcels; LevelUpRequest exposes an instance of this class
 * as its CREATOR.
 */
package com.meldelia.levelup.core.net;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for {@link LevelUpRequest}.
 */
final class LevelUpRequestCreator implements Parcelable.Creator<LevelUpRequest> {

    @Override
    public LevelUpRequest createFromParcel(final Parcel in) {
        // The parcel constructor reads the method, URL, body, headers, token and retriever class
        // in writeToParcel's order.
        return new LevelUpRequest(in);
    }

    @Override
    public LevelUpRequest[] newArray(final int size) {
        return new LevelUpRequest[size];
    }
}
