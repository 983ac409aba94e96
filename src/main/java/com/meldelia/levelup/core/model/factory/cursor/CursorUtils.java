package com.meldelia.levelup.core.model.factory.cursor;

import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.core.model.MonetaryValue;
import com.meldelia.levelup.core.util.ErrorFactory;

/**
 * Provides static utility methods for converting {@link Cursor} elements to core model objects.
 */
public final class CursorUtils {

    /**
     * Gets the blob from {@code cursor}.
     *
     * @param cursor the cursor to pull the data from, with the blob in the current row.
     * @param columnName the column name to get the blob from.
     * @return the blob in {@code cursor}.
     * @throws MandatoryColumnNullException if the value in {@code columnName} is NULL.
     */
    @NonNull
    public static byte[] getBlob(@NonNull final Cursor cursor, @NonNull final String columnName) {
        // Each get* method wraps its opt* counterpart and turns NULL into
        // MandatoryColumnNullException. NULL handling and the missing-column
        // IllegalArgumentException therefore stay in one place.
        final byte[] blob = optBlob(cursor, columnName);
        if (blob == null) {
            throw new MandatoryColumnNullException(columnName);
        }
        return blob;
    }

    /**
     * Gets a {@link Boolean} from {@code cursor}.
     *
     * @param cursor the cursor to pull the data from, with the value in the current row.
     * @param columnName the column name to get the value from.
     * @param defaultValue the value to use if the value in {@code columnName} is NULL.
     * @return the boolean in {@code cursor}.
     * @throws IllegalArgumentException if {@code columnName} doesn't exist.
     */
    public static boolean getBoolean(@NonNull final Cursor cursor, @NonNull final String columnName,
            final boolean defaultValue) {
        // getColumnIndexOrThrow throws IllegalArgumentException for an unknown column, so a
        // misspelled name fails at once.
        final int columnIndex = cursor.getColumnIndexOrThrow(columnName);
        final boolean result;
        // NULL must be detected with isNull. The int read below cannot tell it apart from a stored
        // value.
        if (cursor.isNull(columnIndex)) {
            result = defaultValue;
        } else {
            // Any non-zero integer is true: 1 and 2 give true, and 0 gives false.
            result = cursor.getInt(columnIndex) != 0;
        }
        return result;
    }

    /**
     * Gets the double from {@code cursor}.
     *
     * @param cursor the cursor to pull the data from, with the value in the current row.
     * @param columnName the column name to get the value from.
     * @return the double in {@code cursor}.
     * @throws MandatoryColumnNullException if the value in {@code columnName} is NULL.
     */
    public static double getDouble(@NonNull final Cursor cursor, @NonNull final String columnName) {
        final Double result = optDoubleNullable(cursor, columnName);
        // Checked before the return unboxes the Double. Unboxing null would throw
        // NullPointerException instead of the exception naming the column.
        if (result == null) {
            throw new MandatoryColumnNullException(columnName);
        }
        return result;
    }

    /**
     * Gets the int from {@code cursor}.
     *
     * @param cursor the cursor to pull the data from, with the value in the current row.
     * @param columnName the column name to get the value from.
     * @return the int in {@code cursor}.
     * @throws MandatoryColumnNullException if the value in {@code columnName} is NULL.
     */
    public static int getInt(@NonNull final Cursor cursor, @NonNull final String columnName) {
        final Integer result = optIntegerNullable(cursor, columnName);
        // Same check before unboxing to int.
        if (result == null) {
            throw new MandatoryColumnNullException(columnName);
        }
        return result;
    }

    /**
     * Gets the long from {@code cursor}.
     *
     * @param cursor the cursor to pull the data from, with the value in the current row.
     * @param columnName the column name to get the value from.
     * @return the long in {@code cursor}.
     * @throws MandatoryColumnNullException if the value in {@code columnName} is NULL.
     */
    public static long getLong(@NonNull final Cursor cursor, @NonNull final String columnName) {
        final Long result = optLongNullable(cursor, columnName);
        // Same check before unboxing to long.
        if (result == null) {
            throw new MandatoryColumnNullException(columnName);
        }
        return result;
    }

    /**
     * Gets a {@link MonetaryValue} from {@code cursor}.
     *
     * @param cursor the cursor to get the {@link MonetaryValue} from.
     * @param columnName the column name to get the amount from.
     * @return the {@link MonetaryValue} in {@code cursor}, representing the value in
     *         {@code columnName}.
     * @throws MandatoryColumnNullException if the value in {@code columnName} is NULL.
     */
    @NonNull
    public static MonetaryValue getMonetaryValue(@NonNull final Cursor cursor,
            @NonNull final String columnName) {

        final MonetaryValue monetaryValue = optMonetaryValue(cursor, columnName);
        if (monetaryValue == null) {
            throw new MandatoryColumnNullException(columnName);
        }
        return monetaryValue;
    }

    /**
     * Gets {@code cursor}'s string in {@code columnName}.
     *
     * @param cursor the cursor to get the value from.
     * @param columnName the column name to get.
     * @return the string in {@code columnName}.
     * @throws MandatoryColumnNullException if the value in {@code columnName} is NULL.
     */
    @NonNull
    public static String getString(@NonNull final Cursor cursor, @NonNull final String columnName) {
        final String value = optString(cursor, columnName);
        if (value == null) {
            throw new MandatoryColumnNullException(columnName);
        }
        return value;
    }

    /**
     * Gets the blob from {@code cursor}, or {@code null} if not present.
     *
     * @param cursor the cursor to pull the data from, with the blob in the current row.
     * @param columnName the column name to get the blob from.
     * @return the blob in {@code cursor}, or {@code null} if not present.
     * @throws IllegalArgumentException if {@code columnName} doesn't exist.
     */
    @Nullable
    public static byte[] optBlob(@NonNull final Cursor cursor, @NonNull final String columnName) {
        final int columnIndex = cursor.getColumnIndexOrThrow(columnName);
        final byte[] result;
        // Only NULL maps to null. Any other stored value is returned from getBlob.
        if (!cursor.isNull(columnIndex)) {
            result = cursor.getBlob(columnIndex);
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Gets the double from {@code cursor}, or {@code Double#NaN} if not present.
     *
     * @param cursor the cursor to pull the data from, with the value in the current row.
     * @param columnName the column name to get the value from.
     * @return the double in {@code cursor}, or {@code Double#NaN} if not present.
     * @throws IllegalArgumentException if {@code columnName} doesn't exist.
     */
    public static double optDouble(@NonNull final Cursor cursor,
            @NonNull final String columnName) {
        final int columnIndex = cursor.getColumnIndexOrThrow(columnName);
        final double result;
        if (!cursor.isNull(columnIndex)) {
            result = cursor.getDouble(columnIndex);
        } else {
            // NaN marks NULL. NaN never equals itself, so callers must test for it with
            // Double.isNaN, not ==.
            result = Double.NaN;
        }
        return result;
    }

    /**
     * Gets the nullable double from {@code cursor}, or {@code null} if not present.
     *
     * @param cursor the cursor to pull the data from, with the value in the current row.
     * @param columnName the column name to get the value from.
     * @return the double in {@code cursor}, or {@code null} if not present.
     * @throws IllegalArgumentException if {@code columnName} doesn't exist.
     */
    @Nullable
    public static Double optDoubleNullable(@NonNull final Cursor cursor,
            @NonNull final String columnName) {
        final int columnIndex = cursor.getColumnIndexOrThrow(columnName);
        final Double result;
        if (!cursor.isNull(columnIndex)) {
            // Here null, not NaN, marks NULL.
            result = cursor.getDouble(columnIndex);
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Gets the int from {@code cursor}, or {@link Integer#MIN_VALUE} if not present.
     *
     * @param cursor the cursor to pull the data from, with the value in the current row.
     * @param columnName the column name to get the value from.
     * @return the int in {@code cursor}, or {@link Integer#MIN_VALUE} if not present.
     * @throws IllegalArgumentException if {@code columnName} doesn't exist.
     */
    public static int optInt(@NonNull final Cursor cursor, @NonNull final String columnName) {
        final int columnIndex = cursor.getColumnIndexOrThrow(columnName);
        final int result;
        if (!cursor.isNull(columnIndex)) {
            result = cursor.getInt(columnIndex);
        } else {
            // Integer.MIN_VALUE marks NULL, so a stored Integer.MIN_VALUE reads the same as NULL.
            // Use optIntegerNullable where that value can occur.
            result = Integer.MIN_VALUE;
        }
        return result;
    }

    /**
     * Gets the nullable int from {@code cursor}, or {@code null} if not present.
     *
     * @param cursor the cursor to pull the data from, with the value in the current row.
     * @param columnName the column name to get the value from.
     * @return the int in {@code cursor}, or {@code null} if not present.
     * @throws IllegalArgumentException if {@code columnName} doesn't exist.
     */
    @Nullable
    public static Integer optIntegerNullable(@NonNull final Cursor cursor,
            @NonNull final String columnName) {
        final int columnIndex = cursor.getColumnIndexOrThrow(columnName);
        final Integer result;
        if (!cursor.isNull(columnIndex)) {
            result = cursor.getInt(columnIndex);
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Gets the long from {@code cursor}, or {@link Long#MIN_VALUE} if not present.
     *
     * @param cursor the cursor to pull the data from, with the value in the current row.
     * @param columnName the column name to get the value from.
     * @return the long in {@code cursor}, or {@link Long#MIN_VALUE} if not present.
     * @throws IllegalArgumentException if {@code columnName} doesn't exist.
     */
    public static long optLong(@NonNull final Cursor cursor, @NonNull final String columnName) {
        final int columnIndex = cursor.getColumnIndexOrThrow(columnName);
        final long result;
        if (!cursor.isNull(columnIndex)) {
            result = cursor.getLong(columnIndex);
        } else {
            // Long.MIN_VALUE marks NULL, so a stored Long.MIN_VALUE reads the same as NULL. Use
            // optLongNullable where that value can occur.
            result = Long.MIN_VALUE;
        }
        return result;
    }

    /**
     * Gets the nullable long from {@code cursor}, or {@code null} if not present.
     *
     * @param cursor the cursor to pull the data from, with the value in the current row.
     * @param columnName the column name to get the value from.
     * @return the long in {@code cursor}, or {@code null} if not present.
     * @throws IllegalArgumentException if {@code columnName} doesn't exist.
     */
    @Nullable
    public static Long optLongNullable(@NonNull final Cursor cursor,
            @NonNull final String columnName) {
        final int columnIndex = cursor.getColumnIndexOrThrow(columnName);
        final Long result;
        if (!cursor.isNull(columnIndex)) {
            result = cursor.getLong(columnIndex);
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Gets a {@link MonetaryValue} from {@code cursor}, or {@code null} if the value in
     * {@code columnName} is NULL.
     *
     * @param cursor the cursor to get the {@link MonetaryValue} from.
     * @param columnName the column name to get the amount from.
     * @return the {@link MonetaryValue} in {@code cursor}, representing the value in
     *         {@code columnName}; or {@code null} if that value is NULL.
     * @throws IllegalArgumentException if {@code columnName} doesn't exist.
     */
    @Nullable
    public static MonetaryValue optMonetaryValue(@NonNull final Cursor cursor,
            @NonNull final String columnName) {

        final int columnIndex = cursor.getColumnIndexOrThrow(columnName);
        final MonetaryValue result;
        if (!cursor.isNull(columnIndex)) {
            // The column holds the amount as a long, which is passed to MonetaryValue as it is. A
            // NULL column gives null, never a zero amount.
            final long value = cursor.getLong(columnIndex);
            result = new MonetaryValue(value);
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Gets {@code cursor}'s string in {@code columnName}, returning {@code null} if it is NULL.
     *
     * @param cursor the cursor to get the value from.
     * @param columnName the column name to get.
     * @return the string in {@code columnName}.
     * @throws IllegalArgumentException if {@code columnName} doesn't exist.
     */
    @Nullable
    public static String optString(@NonNull final Cursor cursor, @NonNull final String columnName) {
        final int columnIndex = cursor.getColumnIndexOrThrow(columnName);
        final String value;
        if (!cursor.isNull(columnIndex)) {
            // Only SQL NULL yields null.
            value = cursor.getString(columnIndex);
        } else {
            value = null;
        }
        return value;
    }

    /**
     * Disallow instantiation.
     */
    private CursorUtils() {
        // Always throws, so not even reflection can create an instance.
        throw ErrorFactory.create(getClass());
    }
}
