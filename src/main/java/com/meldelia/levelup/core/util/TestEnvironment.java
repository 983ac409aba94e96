package com.meldelia.levelup.core.util;

import android.os.Build;

/**
 * Tells whether the code runs on a test host (Robolectric) rather than a device.
 */
public final class TestEnvironment {

    /**
     * @return true under Robolectric, whose build fingerprint is "robolectric".
     */
    public static boolean isTestEnvironment() {
        return "robolectric".equals(Build.FINGERPRINT);
    }

    private TestEnvironment() {
        throw ErrorFactory.create(getClass());
    }
}
