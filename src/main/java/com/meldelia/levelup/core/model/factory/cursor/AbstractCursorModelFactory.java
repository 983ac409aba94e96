package com.meldelia.levelup.core.model.factory.cursor;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the factories that build models from the rows of a provider cursor.
 *
 * @param <T> the model type.
 */
public abstract class AbstractCursorModelFactory<T> {
    /**
     * The application context.
     */
    @NonNull
    protected final Context mContext;

    /**
     * The content URI of the rows this factory reads.
     */
    @NonNull
    protected final Uri mUri;

    /**
     * @param context the context.
     * @param uri the content URI of the rows this factory reads.
     */
    protected AbstractCursorModelFactory(@NonNull final Context context, @NonNull final Uri uri) {
        mContext = context.getApplicationContext();
        mUri = uri;
    }

    /**
     * @param cursor a cursor positioned on a row.
     * @return the model of the cursor's current row.
     */
    @NonNull
    protected abstract T createFrom(@NonNull Cursor cursor);

    /**
     * @param cursor a cursor, possibly null.
     * @return the model of the cursor's first row, or null if the cursor is null or empty.
     */
    @Nullable
    public T from(@Nullable final Cursor cursor) {
        return cursor != null && cursor.moveToFirst() ? createFrom(cursor) : null;
    }

    /**
     * @param cursor a cursor, possibly null.
     * @return the models of all the cursor's rows, in order (empty for a null cursor).
     */
    @NonNull
    public List<T> fromList(@Nullable final Cursor cursor) {
        final List<T> list = new ArrayList<>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                list.add(createFrom(cursor));
            } while (cursor.moveToNext());
        }
        return list;
    }
}
