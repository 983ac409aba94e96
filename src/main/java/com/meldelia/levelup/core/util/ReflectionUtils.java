package com.meldelia.levelup.core.util;

import android.support.annotation.NonNull;

/**
 * Bundle keys from a class and one of its field names (see {@link ReflectionKeys}).
 */
public final class ReflectionUtils {

    /** @return the saved-instance-state key for {@code clazz}'s {@code field}. */
    @NonNull
    public static String stateKey(@NonNull final Class<?> clazz, @NonNull final String field) {
        return ReflectionKeys.getInstanceStateKey(clazz, field);
    }

    /** @return the argument key for {@code clazz}'s {@code field}. */
    @NonNull
    public static String argumentKey(@NonNull final Class<?> clazz, @NonNull final String field) {
        return ReflectionKeys.getArgumentKey(clazz, field);
    }

    private ReflectionUtils() {
        throw ErrorFactory.create(getClass());
    }
}
