package com.meldelia.levelup.ui.loaders;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.AsyncTaskLoader;

/**
 * Loads a model from the rows of a content URI, off the main thread, and loads it again whenever
 * those rows change.
 *
 * @param <T> the loaded model.
 */
public abstract class AbstractCursorLoader<T> extends AsyncTaskLoader<T> {

    @NonNull
    private final Uri uri;

    @Nullable
    private final String selection;

    @Nullable
    private final String[] selectionArgs;

    @Nullable
    private final String sortOrder;

    @NonNull
    private final ContentObserver observer = new ContentObserver(
            new Handler(Looper.getMainLooper())) {
        @Override
        public void onChange(final boolean selfChange) {
            onContentChanged();
        }
    };

    private boolean observing;

    private boolean loaded;

    @Nullable
    private T result;

    /**
     * @param context the context.
     * @param uri the content URI to query.
     * @param selection the selection, or null for all rows.
     * @param selectionArgs the selection's arguments, or null.
     * @param sortOrder the sort order, or null.
     */
    protected AbstractCursorLoader(@NonNull final Context context, @NonNull final Uri uri,
            @Nullable final String selection, @Nullable final String[] selectionArgs,
            @Nullable final String sortOrder) {
        super(context);
        this.uri = uri;
        this.selection = selection;
        this.selectionArgs = selectionArgs;
        this.sortOrder = sortOrder;
    }

    /**
     * Turns the queried rows into the model; runs off the main thread.
     *
     * @param cursor the rows, positioned before the first.
     * @return the model.
     */
    @Nullable
    protected abstract T loadFromCursor(@NonNull Cursor cursor);

    /**
     * @return the model when the query gave no cursor; null unless overridden.
     */
    @Nullable
    protected T getEmptyResult() {
        return null;
    }

    @Override
    @Nullable
    public T loadInBackground() {
        final Cursor cursor = getContext().getContentResolver().query(uri, null, selection, selectionArgs,
                sortOrder);
        if (cursor == null) {
            return getEmptyResult();
        }
        try {
            return loadFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }

    @Override
    public void deliverResult(@Nullable final T data) {
        if (isReset()) {
            return;
        }
        result = data;
        loaded = true;
        if (isStarted()) {
            super.deliverResult(data);
        }
    }

    @Override
    protected void onStartLoading() {
        if (!observing) {
            getContext().getContentResolver().registerContentObserver(uri, true, observer);
            observing = true;
        }
        if (loaded) {
            deliverResult(result);
        }
        if (takeContentChanged() || !loaded) {
            forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }

    @Override
    protected void onReset() {
        onStopLoading();
        if (observing) {
            getContext().getContentResolver().unregisterContentObserver(observer);
            observing = false;
        }
        result = null;
        loaded = false;
    }
}
