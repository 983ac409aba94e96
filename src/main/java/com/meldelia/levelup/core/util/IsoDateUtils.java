package com.meldelia.levelup.core.util;

import android.support.annotation.NonNull;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Parses ISO 8601 timestamps as the API sends them, e.g. "2014-06-02T12:30:00-04:00",
 * "2014-06-02T16:30:00Z", "2014-06-02T16:30:00.123+0000".
 */
public final class IsoDateUtils {

    /**
     * @param date the timestamp.
     * @param timeZone the zone for a timestamp that names none.
     * @return the date.
     * @throws ParseException if {@code date} is not such a timestamp.
     */
    @NonNull
    public static Date parseDate(@NonNull final String date, @NonNull final TimeZone timeZone)
            throws ParseException {
        String text = date.trim();
        if (text.endsWith("Z")) {
            text = text.substring(0, text.length() - 1) + "+0000";
        }
        // A zone like -04:00 becomes -0400 for the Z pattern letter.
        if (text.matches(".*[+-]\\d\\d:\\d\\d$")) {
            final int colon = text.length() - 3;
            text = text.substring(0, colon) + text.substring(colon + 1);
        }
        final boolean zoned = text.matches(".*T.*[+-]\\d{4}$");
        final String pattern = (text.contains(".") ? "yyyy-MM-dd'T'HH:mm:ss.SSS"
                : "yyyy-MM-dd'T'HH:mm:ss") + (zoned ? "Z" : "");
        final SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setLenient(false);
        format.setTimeZone(timeZone);
        final ParsePosition position = new ParsePosition(0);
        final Date result = format.parse(text, position);
        if (result == null || position.getIndex() != text.length()) {
            throw new ParseException("Not an ISO 8601 date: " + date, position.getErrorIndex());
        }
        return result;
    }

    private IsoDateUtils() {
        throw ErrorFactory.create(getClass());
    }
}
