/*
 * Serves the app's SQLite tables to content resolvers. Every call first maps its URI to a table
 * name through tableOf, then runs the matching SQLiteDatabase call on the writable database from
 * ProviderDatabaseHelper. Writes that change at least one row notify observers of that URI, and
 * query cursors watch the same URI, so loaders re-query after such writes. applyBatch and
 * bulkInsert wrap the inherited per-row loops in one transaction.
 */
package com.meldelia.levelup.core.storage.provider;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The content provider over {@link ProviderDatabaseHelper}'s tables. A URI's single path segment
 * names the table, e.g. {@code content://<package>.provider/locations} (see
 * {@link ContentProviderUtils#getContentUri}). Inserts replace rows whose unique columns clash.
 */
public final class CoreContentProvider extends ContentProvider {

    /**
     * The tables reachable through this provider.
     */
    private static final Set<String> TABLES = new HashSet<>(Arrays.asList("app_constants", "apps",
            "campaign_details", "campaigns", "campaigns_v15", "categories", "cause_affiliations",
            "claims", "credit_cards", "last_updates", "locations", "loyalties", "merchant_rewards",
            "oauths", "order_ahead_configurations", "order_ahead_order_items", "orders",
            "payment_methods", "payment_tokens", "preferences", "scans", "user_addresses",
            "users", "user_states", "web_link"));

    @Override
    public boolean onCreate() {
        return true;
    }

    @NonNull
    private SQLiteDatabase getDatabase() {
        return ProviderDatabaseHelper.getInstance(getContext()).getWritableDatabase();
    }

    /**
     * Accepts only a URI with exactly one path segment naming a listed table. For example,
     * .../locations gives "locations", while .../locations/5 has two segments and throws
     * IllegalArgumentException.
     */
    @NonNull
    private static String tableOf(@NonNull final Uri uri) {
        final String table = uri.getLastPathSegment();
        if (uri.getPathSegments().size() != 1 || !TABLES.contains(table)) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return table;
    }

    private void notifyChange(@NonNull final Uri uri) {
        getContext().getContentResolver().notifyChange(uri, null);
    }

    @Override
    public Cursor query(@NonNull final Uri uri, @Nullable final String[] projection,
            @Nullable final String selection, @Nullable final String[] selectionArgs,
            @Nullable final String sortOrder) {
        final SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables(tableOf(uri));
        // No GROUP BY or HAVING are passed. Selection and arguments go to SQLite unchanged.
        final Cursor cursor = builder.query(getDatabase(), projection, selection, selectionArgs,
                null, null, sortOrder);
        // Ties the cursor to this table URI, so a later notifyChange on the same URI marks it for
        // re-query.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(@NonNull final Uri uri, @Nullable final ContentValues values) {
        // CONFLICT_REPLACE deletes any row whose unique column matches the new values, then
        // inserts. The returned id can therefore differ from the old row's id.
        final long id = getDatabase().insertWithOnConflict(tableOf(uri), null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
        // insertWithOnConflict returns -1 when the insert fails. The caller then gets null, and no
        // observers are notified.
        if (id < 0) {
            return null;
        }
        notifyChange(uri);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(@NonNull final Uri uri, @Nullable final ContentValues values,
            @Nullable final String selection, @Nullable final String[] selectionArgs) {
        final int count = getDatabase().update(tableOf(uri), values, selection, selectionArgs);
        // Notification is skipped when nothing matched, so observers don't re-query for no-op
        // writes.
        if (count > 0) {
            notifyChange(uri);
        }
        return count;
    }

    @Override
    public int delete(@NonNull final Uri uri, @Nullable final String selection,
            @Nullable final String[] selectionArgs) {
        final int count = getDatabase().delete(tableOf(uri), selection, selectionArgs);
        if (count > 0) {
            notifyChange(uri);
        }
        return count;
    }

    /**
     * Applies the operations in one transaction: all or none.
     */
    @NonNull
    @Override
    public ContentProviderResult[] applyBatch(
            @NonNull final ArrayList<ContentProviderOperation> operations)
            throws OperationApplicationException {
        final SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            // The inherited applyBatch runs each operation through this provider's insert, update
            // or delete. If any of them throws, setTransactionSuccessful is skipped and
            // endTransaction rolls every operation back.
            final ContentProviderResult[] results = super.applyBatch(operations);
            db.setTransactionSuccessful();
            return results;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Inserts the rows in one transaction.
     */
    @Override
    public int bulkInsert(@NonNull final Uri uri, @NonNull final ContentValues[] values) {
        final SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            // The inherited bulkInsert calls insert once per ContentValues. Doing it in one
            // transaction avoids a separate commit for each row.
            final int count = super.bulkInsert(uri, values);
            db.setTransactionSuccessful();
            return count;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public String getType(@NonNull final Uri uri) {
        // Every accepted URI names a whole table, so the type is always a dir type, e.g.
        // vnd.android.cursor.dir/vnd.<authority>.locations.
        return "vnd.android.cursor.dir/vnd." + uri.getAuthority() + "." + tableOf(uri);
    }
}
