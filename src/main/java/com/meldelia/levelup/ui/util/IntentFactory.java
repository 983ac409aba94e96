package com.meldelia.levelup.ui.util;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

/**
 * Builds intents for the app's own screens, each named by an action held in a string resource.
 */
public final class IntentFactory {

    private IntentFactory() {
        throw new UnsupportedOperationException();
    }

    /**
     * @param context the context.
     * @param actionResId the string resource holding the screen's action.
     * @return an intent for that action, limited to this app.
     */
    @NonNull
    public static Intent createIntent(@NonNull final Context context, final int actionResId) {
        return new Intent(context.getString(actionResId)).setPackage(context.getPackageName());
    }

    /**
     * @see #createIntent(Context, int)
     */
    @NonNull
    public static Intent getIntent(@NonNull final Context context, final int actionResId) {
        return createIntent(context, actionResId);
    }
}
