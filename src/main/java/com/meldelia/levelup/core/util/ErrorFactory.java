package com.meldelia.levelup.core.util;

import android.support.annotation.NonNull;

/**
 * Makes the error thrown by the private constructors of static utility classes.
 */
public final class ErrorFactory {

    /**
     * @param clazz the class that must not be instantiated.
     * @return an unchecked error to throw.
     */
    @NonNull
    public static UnsupportedOperationException create(@NonNull final Class<?> clazz) {
        return new UnsupportedOperationException(clazz.getName() + " is not instantiable");
    }

    private ErrorFactory() {
        throw create(getClass());
    }
}
