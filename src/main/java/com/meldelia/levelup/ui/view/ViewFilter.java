package com.meldelia.levelup.ui.view;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * The {@link ViewPairMatcher} under the name some lists use for it.
 */
public abstract class ViewFilter extends ViewPairMatcher {

    /**
     * @param context the themed context.
     */
    protected ViewFilter(@NonNull final Context context) {
        super(context);
    }
}
