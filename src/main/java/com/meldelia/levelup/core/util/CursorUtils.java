package com.meldelia.levelup.core.util;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Debug helpers for cursors.
 */
public final class CursorUtils {

    /**
     * @param cursor a cursor, possibly null.
     * @return a description of the cursor: its row count, and its current row when it is on one
     * (or "null").
     */
    @NonNull
    public static String describe(@Nullable final Cursor cursor) {
        if (cursor == null || cursor.isClosed()) {
            return String.valueOf(cursor);
        }
        final boolean onRow = !cursor.isBeforeFirst() && !cursor.isAfterLast();
        return cursor.getCount() + " rows" + (onRow
                ? "; " + DatabaseUtils.dumpCurrentRowToString(cursor) : "");
    }

    private CursorUtils() {
        throw ErrorFactory.create(getClass());
    }
}
