package com.meldelia.levelup.ui.activity;

import android.content.Context;
import android.support.annotation.NonNull;

import java.util.Date;

/**
 * The device's wall clock.
 */
public final class DefaultClock implements Clock {

    /**
     * @param context the context the clock serves (the wall clock needs none of it).
     */
    public DefaultClock(@NonNull final Context context) {
        // The system clock is process-wide; nothing is kept from the context.
    }

    @Override
    @NonNull
    public Date now() {
        return new Date(System.currentTimeMillis());
    }
}
