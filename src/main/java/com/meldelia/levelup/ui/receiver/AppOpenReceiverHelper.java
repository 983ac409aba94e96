package com.meldelia.levelup.ui.receiver;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Holds what an activity needs to register an {@link AppOpenReceiver} while it is resumed.
 */
public final class AppOpenReceiverHelper {

    /**
     * The receiver while registered, else null.
     */
    @Nullable
    public AppOpenReceiver receiver;

    /**
     * The context to register on (the activity).
     */
    @NonNull
    public final Context context;

    /**
     * Matches {@link #getAction(Context)}.
     */
    @NonNull
    public final IntentFilter intentFilter;

    /**
     * @param activity the activity that registers the receiver.
     */
    public AppOpenReceiverHelper(@NonNull final Activity activity) {
        context = activity;
        intentFilter = new IntentFilter(getAction(activity));
    }

    /**
     * @param context any context of the app.
     * @return the action of the broadcast that asks whether the app is open.
     */
    @NonNull
    static String getAction(@NonNull final Context context) {
        return context.getPackageName() + ".intent.action.CHECK_IS_APP_OPEN";
    }
}
