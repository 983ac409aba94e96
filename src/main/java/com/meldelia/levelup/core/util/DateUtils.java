package com.meldelia.levelup.core.util;

import android.support.annotation.NonNull;

import java.text.ParseException;
import java.util.Date;
import java.util.TimeZone;

/**
 * Parses the API's ISO 8601 timestamps (see {@link IsoDateUtils}).
 */
public final class DateUtils {

    /**
     * @param date the timestamp.
     * @param timeZone the zone for a timestamp that names none.
     * @return the date.
     * @throws ParseException if {@code date} can't be parsed.
     */
    @NonNull
    public static Date parse(@NonNull final String date, @NonNull final TimeZone timeZone)
            throws ParseException {
        return IsoDateUtils.parseDate(date, timeZone);
    }

    private DateUtils() {
        throw ErrorFactory.create(getClass());
    }
}
