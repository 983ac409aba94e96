/*
 * Forwards each display merchant id loaded through AppConstantsCallbacks to a RewardsActivityV2.
 */
package com.meldelia.levelup.ui.activity;

import android.content.Context;

import com.meldelia.levelup.ui.loaders.callbacks.AppConstantsCallbacks;

final class RewardsV2RefreshListener extends AppConstantsCallbacks {

    final RewardsActivityV2 activity;

    RewardsV2RefreshListener(final RewardsActivityV2 activity, final Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected final void onDisplayMerchantIdLoaded(final int displayMerchantId) {
        // Unlike the RewardsActivity listener, zero is not filtered out here, so a zero id is
        // forwarded too.
        activity.setDisplayMerchantId(displayMerchantId);
    }
}
