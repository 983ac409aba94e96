package com.meldelia.levelup.core.model.factory.cursor;

import android.content.Context;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.Scan;
import com.meldelia.levelup.core.storage.provider.ScanValues;

/**
 * Factory to create {@link Scan} objects.
 */
public final class ScanCursorFactory extends AbstractCursorModelFactory<Scan> {
    /**
     * Constructs a new {@link ScanCursorFactory}.
     *
     * @param context context to use.
     */
    public ScanCursorFactory(@NonNull final Context context) {
        // Reads rows from the URI that ScanValues gives for this context.
        super(context, ScanValues.getUri(context));
    }

    /**
     * The Scan is built from the data column alone.
     */
    @NonNull
    @Override
    protected final Scan createFrom(@NonNull final Cursor cursor) {
        final String data = cursor.getString(cursor.getColumnIndex("data"));

        return new Scan(data);
    }
}
