package com.meldelia.levelup.ui.util;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * Finds views that a layout must contain.
 */
public final class ViewFinder {

    private ViewFinder() {
        throw new UnsupportedOperationException();
    }

    /**
     * Finds the view with the given id under {@code parent}.
     *
     * @param parent the view to search (itself included).
     * @param id the id of the view.
     * @return the view, never null.
     * @throws IllegalStateException if the layout holds no such view.
     */
    @NonNull
    public static View findView(@NonNull final View parent, final int id) {
        final View view = parent.findViewById(id);
        if (view == null) {
            String name;
            try {
                name = parent.getResources().getResourceName(id);
            } catch (final Resources.NotFoundException e) {
                name = Integer.toHexString(id);
            }
            throw new IllegalStateException("No view with id " + name + " in " + parent);
        }
        return view;
    }

    /**
     * @see #findView(View, int)
     */
    @NonNull
    public static View findViewById(@NonNull final View parent, final int id) {
        return findView(parent, id);
    }

    /**
     * @see #findView(View, int)
     */
    @NonNull
    public static View find(@NonNull final View parent, final int id) {
        return findView(parent, id);
    }

    /**
     * @see #findView(View, int)
     */
    @NonNull
    public static View byId(@NonNull final View parent, final int id) {
        return findView(parent, id);
    }
}
