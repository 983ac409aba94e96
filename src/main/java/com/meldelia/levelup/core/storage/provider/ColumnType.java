package com.meldelia.levelup.core.storage.provider;

/**
 * SQLite column types for {@link TableBuilder}. BOOLEAN is stored as INTEGER 0/1.
 */
public enum ColumnType {
    /** Binary data. */
    BLOB("BLOB"),
    /** 0 or 1. */
    BOOLEAN("INTEGER"),
    /** Whole numbers. */
    INTEGER("INTEGER"),
    /** Floating point numbers. */
    REAL("REAL"),
    /** Text. */
    TEXT("TEXT");

    /** The SQL type name. */
    final String sql;

    ColumnType(final String sql) {
        this.sql = sql;
    }
}
