package com.meldelia.levelup.core.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Locale;

/**
 * Small static helpers used across the app.
 */
public final class CoreUtils {

    /**
     * @param object a value that must not be null.
     * @param <T> the type.
     * @return {@code object}.
     * @throws NullPointerException if {@code object} is null.
     */
    @NonNull
    public static <T> T checkNotNull(@Nullable final T object) {
        if (object == null) {
            throw new NullPointerException();
        }
        return object;
    }

    /**
     * Asserts that a value the platform annotates as nullable is not null here.
     *
     * @param object the value.
     * @param <T> the type.
     * @return {@code object}.
     */
    @NonNull
    public static <T> T nonNull(@Nullable final T object) {
        return checkNotNull(object);
    }

    /**
     * {@link String#format} in {@link Locale#US}, so SQL and paths never get localized digits.
     *
     * @param format the format string.
     * @param args the arguments.
     * @return the formatted string.
     */
    @NonNull
    public static String format(@NonNull final String format, final Object... args) {
        return String.format(Locale.US, format, args);
    }

    /**
     * @param context any context.
     * @return the application context, or {@code context} itself when it has none (it is then
     *         the application).
     */
    @NonNull
    public static Context getAppContext(@NonNull final Context context) {
        final Context app = context.getApplicationContext();
        return app != null ? app : context;
    }

    /**
     * @param db a database handed to a {@link android.database.sqlite.SQLiteOpenHelper} callback.
     * @return the database to run statements on.
     */
    @NonNull
    public static SQLiteDatabase unwrapDatabase(@NonNull final SQLiteDatabase db) {
        return checkNotNull(db);
    }

    private CoreUtils() {
        throw ErrorFactory.create(getClass());
    }
}
