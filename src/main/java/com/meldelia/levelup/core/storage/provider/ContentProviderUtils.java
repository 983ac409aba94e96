package com.meldelia.levelup.core.storage.provider;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.core.util.ErrorFactory;

/**
 * Helpers for {@link CoreContentProvider}'s URIs.
 */
public final class ContentProviderUtils {

    /**
     * @param context the context.
     * @return the authority of {@link CoreContentProvider}: the package name + ".provider".
     */
    @NonNull
    public static String getAuthority(@NonNull final Context context) {
        return context.getPackageName() + ".provider";
    }

    /**
     * @param context the context.
     * @param table a table of {@link ProviderDatabaseHelper}.
     * @return the content URI of the table's rows.
     */
    @NonNull
    public static Uri getContentUri(@NonNull final Context context, @NonNull final String table) {
        return new Uri.Builder().scheme("content").authority(getAuthority(context))
                .appendPath(table).build();
    }

    /**
     * Updates rows synchronously.
     *
     * @param context the context.
     * @param uri the table's content URI.
     * @param values the new values.
     * @param selection the rows to update, or null for all.
     * @return the number of rows updated.
     */
    public static int update(@NonNull final Context context, @NonNull final Uri uri,
            @NonNull final ContentValues values, @Nullable final String selection) {
        return context.getContentResolver().update(uri, values, selection, null);
    }

    private ContentProviderUtils() {
        throw ErrorFactory.create(getClass());
    }
}
