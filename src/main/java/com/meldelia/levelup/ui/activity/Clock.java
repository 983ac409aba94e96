package com.meldelia.levelup.ui.activity;

import android.support.annotation.NonNull;

import java.util.Date;

/**
 * A source of the current time, so that time-dependent code can be given another clock.
 */
public interface Clock {

    /**
     * @return the current time.
     */
    @NonNull
    Date now();
}
