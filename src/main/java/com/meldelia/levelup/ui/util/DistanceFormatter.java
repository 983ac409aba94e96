package com.meldelia.levelup.ui.util;

import android.support.annotation.NonNull;

import com.meldelia.levelup.core.util.DistanceUnit;
import com.meldelia.levelup.core.util.MeasurementUtils.MeasurementSystem;

import java.util.Locale;

/**
 * Formats distances in the unit of the user's measurement system.
 */
public final class DistanceFormatter {

    private DistanceFormatter() {
        throw new UnsupportedOperationException();
    }

    /**
     * @param system the measurement system to show the distance in.
     * @param distance the distance, in {@code unit}.
     * @param unit the unit of {@code distance}.
     * @return the distance with one decimal and the unit's symbol, e.g. "1.2 mi".
     */
    @NonNull
    public static String format(@NonNull final MeasurementSystem system, final float distance,
            @NonNull final DistanceUnit unit) {
        return String.format(Locale.getDefault(), "%.1f %s",
                unit.convert(distance, system.distanceUnit),
                system.distanceUnit == DistanceUnit.MILE ? "mi" : "km");
    }
}
