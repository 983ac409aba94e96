package com.meldelia.levelup.core.net;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.core.storage.provider.ProviderDatabaseHelper;

/**
 * Gives the access token cached in the {@code oauths} table.
 */
public class AccessTokenCacheRetriever {

    /**
     * Creates a retriever.
     */
    public AccessTokenCacheRetriever() {
        // Nothing to set up; the token is read when asked for.
    }

    /**
     * @param context the context.
     * @return the cached access token, or null when none is cached.
     */
    @Nullable
    public String getAccessToken(@NonNull final Context context) {
        final Cursor cursor = ProviderDatabaseHelper.getInstance(context).getReadableDatabase()
                .query("oauths", new String[] { "oauth_token" }, null, null, null, null,
                        "_id DESC", "1");
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Caches the access token given at log in, replacing any earlier one.
     *
     * @param context the context.
     * @param accessToken the token.
     * @param userId the user the token belongs to, or null.
     */
    public static void cacheAccessToken(@NonNull final Context context,
            @NonNull final String accessToken, @Nullable final Long userId) {
        final SQLiteDatabase db = ProviderDatabaseHelper.getInstance(context).getWritableDatabase();
        final ContentValues values = new ContentValues();
        values.put("oauth_token", accessToken);
        values.put("user_id", userId);
        db.beginTransaction();
        try {
            db.delete("oauths", null, null);
            db.insert("oauths", null, values);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
