package com.meldelia.levelup.core.util;

import android.content.Context;
import android.support.annotation.NonNull;

import java.util.Locale;

/**
 * Finds the measurement system of the user's locale.
 */
public final class MeasurementUtils {

    /**
     * The systems of measurement, with the unit each shows distances in.
     */
    public enum MeasurementSystem {
        /** Miles (US, Liberia, Myanmar, UK). */
        IMPERIAL(DistanceUnit.MILE),
        /** Kilometers. */
        METRIC(DistanceUnit.KILOMETER);

        /** The unit distances are shown in. */
        public final DistanceUnit distanceUnit;

        MeasurementSystem(final DistanceUnit distanceUnit) {
            this.distanceUnit = distanceUnit;
        }
    }

    /**
     * @param context the context whose locale is used.
     * @return the measurement system for the context's locale.
     */
    @NonNull
    public static MeasurementSystem getMeasurementSystem(@NonNull final Context context) {
        final Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        switch (locale.getCountry()) {
            case "US":
            case "LR":
            case "MM":
            case "GB":
                return MeasurementSystem.IMPERIAL;
            default:
                return MeasurementSystem.METRIC;
        }
    }

    private MeasurementUtils() {
        throw ErrorFactory.create(getClass());
    }
}
