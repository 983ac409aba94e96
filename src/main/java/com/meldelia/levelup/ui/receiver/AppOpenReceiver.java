package com.meldelia.levelup.ui.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered while an activity of the app is in the foreground: answers an ordered
 * {@link AppOpenReceiverHelper#getAction(Context) CHECK_IS_APP_OPEN} broadcast with
 * {@link Activity#RESULT_OK}, so that its sender (e.g. a notification handler) knows the app is
 * open.
 */
public final class AppOpenReceiver extends BroadcastReceiver {

    public AppOpenReceiver() {
        super();
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (isOrderedBroadcast()) {
            setResultCode(Activity.RESULT_OK);
        }
    }
}
