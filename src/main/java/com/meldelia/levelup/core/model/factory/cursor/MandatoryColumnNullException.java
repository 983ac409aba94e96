package com.meldelia.levelup.core.model.factory.cursor;

import android.support.annotation.NonNull;

/**
 * Thrown when a column that a model requires holds NULL.
 */
public final class MandatoryColumnNullException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    /**
     * @param columnName the column that holds NULL.
     */
    public MandatoryColumnNullException(@NonNull final String columnName) {
        super("Mandatory column " + columnName + " is NULL");
    }
}
