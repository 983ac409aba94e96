package com.meldelia.levelup.core.util;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Finds a handler on the UI thread.
 */
public final class HandlerUtils {

    /**
     * @param view a view, possibly null or detached.
     * @return the view's handler, or one on the main looper when it has none.
     */
    @NonNull
    public static Handler getHandler(@Nullable final View view) {
        final Handler handler = view != null ? view.getHandler() : null;
        return handler != null ? handler : new Handler(Looper.getMainLooper());
    }

    private HandlerUtils() {
        throw ErrorFactory.create(getClass());
    }
}
