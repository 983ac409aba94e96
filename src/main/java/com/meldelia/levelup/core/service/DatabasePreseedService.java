package com.meldelia.levelup.core.service;

import android.content.ContentValues;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.meldelia.levelup.core.storage.provider.ContentProviderUtils;
import com.meldelia.levelup.core.util.ErrorFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Scanner;

/**
 * Fills freshly created tables with the rows the app ships in the asset {@code preseed.json}:
 * an object mapping table names to arrays of rows ({@code {"locations": [{"id": 1, ...}]}}).
 */
public final class DatabasePreseedService {

    /**
     * The asset holding the rows.
     */
    static final String ASSET = "preseed.json";

    /**
     * Queues the preseed. It runs on a background thread, after the database open that calls
     * this has finished, since it writes through the provider.
     *
     * @param context the application context.
     */
    public static void preseed(@NonNull final Context context) {
        ContentProviderService.EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    insertRows(context, readAsset(context));
                } catch (final FileNotFoundException e) {
                    // The app ships no rows.
                } catch (final IOException | JSONException e) {
                    Log.e("DatabasePreseedService", "Bad " + ASSET, e);
                }
            }
        });
    }

    @NonNull
    private static JSONObject readAsset(@NonNull final Context context)
            throws IOException, JSONException {
        final InputStream in = context.getAssets().open(ASSET);
        try {
            final Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
            return new JSONObject(scanner.hasNext() ? scanner.next() : "{}");
        } finally {
            in.close();
        }
    }

    private static void insertRows(@NonNull final Context context, @NonNull final JSONObject json)
            throws JSONException {
        for (final Iterator<String> tables = json.keys(); tables.hasNext();) {
            final String table = tables.next();
            final JSONArray rows = json.getJSONArray(table);
            final ContentValues[] values = new ContentValues[rows.length()];
            for (int i = 0; i < values.length; i++) {
                final JSONObject row = rows.getJSONObject(i);
                values[i] = new ContentValues();
                for (final Iterator<String> columns = row.keys(); columns.hasNext();) {
                    final String column = columns.next();
                    final Object value = row.get(column);
                    if (value == JSONObject.NULL) {
                        values[i].putNull(column);
                    } else if (value instanceof Boolean) {
                        values[i].put(column, (Boolean) value ? 1 : 0);
                    } else {
                        values[i].put(column, value.toString());
                    }
                }
            }
            context.getContentResolver().bulkInsert(
                    ContentProviderUtils.getContentUri(context, table), values);
        }
    }

    private DatabasePreseedService() {
        throw ErrorFactory.create(getClass());
    }
}
