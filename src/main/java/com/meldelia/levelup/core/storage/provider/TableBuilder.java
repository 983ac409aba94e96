package com.meldelia.levelup.core.storage.provider;

import android.support.annotation.NonNull;

/**
 * Builds a CREATE TABLE statement. Column flags: {@link #NOT_NULL} and {@link #UNIQUE}, or-ed
 * together (2 = NOT NULL, 4 = UNIQUE, 6 = both).
 */
public final class TableBuilder {
    /** Flag: the column may not hold NULL. */
    public static final int NOT_NULL = 2;
    /** Flag: no two rows may share the column's value. */
    public static final int UNIQUE = 4;

    @NonNull private final String mTable;
    @NonNull private final StringBuilder mColumns = new StringBuilder();

    /**
     * @param table the table name.
     */
    public TableBuilder(@NonNull final String table) {
        mTable = table;
    }

    /**
     * Adds an auto-incrementing INTEGER PRIMARY KEY column.
     *
     * @param name the column name.
     */
    public void addIdColumn(@NonNull final String name) {
        append(name).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
    }

    /**
     * @param name the column name.
     * @param type the column type.
     * @param flags {@link #NOT_NULL} and/or {@link #UNIQUE}, or 0.
     */
    public void addColumn(@NonNull final String name, @NonNull final ColumnType type,
            final int flags) {
        final StringBuilder column = append(name).append(' ').append(type.sql);
        if ((flags & NOT_NULL) != 0) {
            column.append(" NOT NULL");
        }
        if ((flags & UNIQUE) != 0) {
            column.append(" UNIQUE");
        }
    }

    private StringBuilder append(final String name) {
        return (mColumns.length() > 0 ? mColumns.append(", ") : mColumns).append(name);
    }

    /**
     * @return the CREATE TABLE statement.
     */
    @NonNull
    public String build() {
        return "CREATE TABLE " + mTable + " (" + mColumns + ")";
    }
}
