package com.meldelia.levelup.ui.util;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * View helpers for view holders and adapters.
 */
public final class ViewUtils {

    private ViewUtils() {
        throw new UnsupportedOperationException();
    }

    /**
     * @see ViewFinder#findView(View, int)
     */
    @NonNull
    public static View findView(@NonNull final View parent, final int id) {
        return ViewFinder.findView(parent, id);
    }
}
