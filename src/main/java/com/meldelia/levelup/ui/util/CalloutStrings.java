package com.meldelia.levelup.ui.util;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

/**
 * Builds button texts around a server-given callout.
 */
public final class CalloutStrings {

    private CalloutStrings() {
        throw new UnsupportedOperationException();
    }

    /**
     * @param context the context.
     * @param resIds {generic text used without a callout, format taking the callout as %1$s}.
     * @param callout the callout, or null/empty for none.
     * @return the text.
     */
    @NonNull
    public static CharSequence generate(@NonNull final Context context,
            @NonNull final int[] resIds, @Nullable final String callout) {
        if (TextUtils.isEmpty(callout)) {
            return context.getText(resIds[0]);
        }
        return context.getString(resIds[1], callout);
    }
}
