package com.meldelia.levelup.core.util;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Null checks.
 */
public final class NullUtils {

    /**
     * @param object a value that must not be null.
     * @param <T> the type.
     * @return {@code object}.
     * @throws NullPointerException if {@code object} is null.
     */
    @NonNull
    public static <T> T checkNotNull(@Nullable final T object) {
        return CoreUtils.checkNotNull(object);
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
        return CoreUtils.checkNotNull(object);
    }

    private NullUtils() {
        throw ErrorFactory.create(getClass());
    }
}
