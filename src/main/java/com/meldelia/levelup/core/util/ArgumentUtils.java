package com.meldelia.levelup.core.util;

import android.support.annotation.Nullable;

/**
 * Argument checks.
 */
public final class ArgumentUtils {

    /**
     * @param argument the argument value.
     * @param name the argument name, used in the message.
     * @throws IllegalArgumentException if {@code argument} is null.
     */
    public static void checkNotNull(@Nullable final Object argument, final String name) {
        if (argument == null) {
            throw new IllegalArgumentException(name + " must not be null");
        }
    }

    private ArgumentUtils() {
        throw ErrorFactory.create(getClass());
    }
}
