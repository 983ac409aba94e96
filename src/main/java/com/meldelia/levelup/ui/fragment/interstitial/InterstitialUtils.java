package com.meldelia.levelup.ui.fragment.interstitial;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meldelia.levelup.core.model.Interstitial;
import com.meldelia.levelup.ui.R;
import com.meldelia.levelup.ui.util.IntentFactory;

/**
 * Helpers for an order's interstitial.
 */
public final class InterstitialUtils {

    private InterstitialUtils() {
        throw new UnsupportedOperationException();
    }

    /**
     * @param activity the activity that would open the interstitial.
     * @param interstitial the interstitial.
     * @return whether it has a title to show and an activity to show it in.
     */
    public static boolean isDisplayable(@NonNull final Activity activity,
            @NonNull final Interstitial interstitial) {
        return !TextUtils.isEmpty(interstitial.getTitle())
                && null != activity.getPackageManager().resolveActivity(
                        IntentFactory.createIntent(activity, R.string.levelup_activity_interstitial),
                        0);
    }
}
