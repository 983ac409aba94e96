package com.meldelia.levelup.core.util;

import android.support.annotation.NonNull;

/**
 * Builds unique Bundle and Intent keys from a class and one of its field names.
 */
public final class ReflectionKeys {

    /** @return the saved-instance-state key for {@code clazz}'s {@code field}. */
    @NonNull
    public static String getInstanceStateKey(@NonNull final Class<?> clazz,
            @NonNull final String field) {
        return key(clazz, "state", field);
    }

    /** @return the argument key for {@code clazz}'s {@code field}. */
    @NonNull
    public static String getArgumentKey(@NonNull final Class<?> clazz,
            @NonNull final String field) {
        return key(clazz, "arg", field);
    }

    /** @return a general key for {@code clazz}'s {@code field}. */
    @NonNull
    public static String getKey(@NonNull final Class<?> clazz, @NonNull final String field) {
        return key(clazz, "key", field);
    }

    /** @return a general key for {@code clazz}'s {@code field}; same as {@link #getKey}. */
    @NonNull
    public static String keyFor(@NonNull final Class<?> clazz, @NonNull final String field) {
        return getKey(clazz, field);
    }

    /** @return the Intent extra key for {@code clazz}'s {@code field}. */
    @NonNull
    public static String field(@NonNull final Class<?> clazz, @NonNull final String field) {
        return key(clazz, "extra", field);
    }

    /** @return the Intent extra key for {@code clazz}'s {@code field}; same as {@link #field}. */
    @NonNull
    public static String cachedField(@NonNull final Class<?> clazz, @NonNull final String field) {
        return field(clazz, field);
    }

    @NonNull
    static String key(@NonNull final Class<?> clazz, @NonNull final String kind,
            @NonNull final String field) {
        return clazz.getName() + "." + kind + "." + field;
    }

    private ReflectionKeys() {
        throw ErrorFactory.create(getClass());
    }
}
