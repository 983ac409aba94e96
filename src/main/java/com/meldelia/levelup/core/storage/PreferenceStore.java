package com.meldelia.levelup.core.storage;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meldelia.levelup.core.util.ErrorFactory;

/**
 * Settings kept in the app's SharedPreferences (not in the database, so table rebuilds don't
 * touch them).
 */
public final class PreferenceStore {

    /**
     * The name of the SharedPreferences file.
     */
    private static final String NAME = "com.meldelia.levelup.core.storage.preferences";

    /**
     * @param context the context.
     * @param key the key.
     * @param value the value to store.
     */
    public static void putBoolean(@NonNull final Context context, @NonNull final String key,
            final boolean value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value)
                .apply();
    }

    private PreferenceStore() {
        throw ErrorFactory.create(getClass());
    }
}
