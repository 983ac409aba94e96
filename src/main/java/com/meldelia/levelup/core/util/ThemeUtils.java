package com.meldelia.levelup.core.util;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ContextThemeWrapper;

/**
 * Applies the application's theme to a base context.
 */
public final class ThemeUtils {

    /**
     * @param context the base context.
     * @return {@code context} themed with the application's theme, or {@code context} itself when
     *         the application declares none.
     */
    @NonNull
    public static Context wrap(@NonNull final Context context) {
        final int theme = context.getApplicationInfo().theme;
        return theme != 0 ? new ContextThemeWrapper(context, theme) : context;
    }

    private ThemeUtils() {
        throw ErrorFactory.create(getClass());
    }
}
