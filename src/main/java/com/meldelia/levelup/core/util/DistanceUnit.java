package com.meldelia.levelup.core.util;

/**
 * Units of distance, with their length in meters.
 */
public enum DistanceUnit {
    /** Kilometers. */
    KILOMETER(1000.0),
    /** Statute miles. */
    MILE(1609.344);

    private final double meters;

    DistanceUnit(final double meters) {
        this.meters = meters;
    }

    /**
     * @param value a distance in this unit.
     * @param unit the unit to convert to.
     * @return the distance in {@code unit}.
     */
    public double convert(final double value, final DistanceUnit unit) {
        return value * meters / unit.meters;
    }
}
