package com.meldelia.levelup.core.storage.provider;

/**
 * The row id column of its table.
 */
public final class LoyaltiesIdColumn {
    /** The column name. */
    public static final String ID = "_id";

    private LoyaltiesIdColumn() {
        throw new UnsupportedOperationException();
    }
}
