/*
 * Passes display merchant ids loaded through AppConstantsCallbacks on to a RewardsActivity,
 * skipping zero.
 */
package com.meldelia.levelup.ui.activity;

import android.content.Context;

import com.meldelia.levelup.ui.loaders.callbacks.AppConstantsCallbacks;

final class RewardsRefreshListener extends AppConstantsCallbacks {

    final RewardsActivity activity;

    RewardsRefreshListener(final RewardsActivity activity, final Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected final void onDisplayMerchantIdLoaded(final int displayMerchantId) {
        // A zero id leaves the activity's current merchant id as it was; for example 0 is ignored
        // while 42 is set.
        if (displayMerchantId != 0) {
            activity.setDisplayMerchantId(displayMerchantId);
        }
    }
}
