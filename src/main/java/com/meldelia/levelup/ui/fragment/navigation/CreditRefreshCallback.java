/*
 * Loads the loyalty credit for NavigationListCreditFragment once AppConstantsCallbacks delivers
 * the display merchant ID. The fragment's loyalty loader is restarted for that merchant, so the
 * stored credit is shown. A loyalty request is also sent through LevelUpWorkerFragment, with a
 * callback that does not report network failures.
 */
package com.meldelia.levelup.ui.fragment.navigation;

import android.content.Context;

import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.request.factory.LoyaltyRequestFactory;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;
import com.meldelia.levelup.ui.loaders.callbacks.AppConstantsCallbacks;

/* package */final class CreditRefreshCallback extends
        AppConstantsCallbacks {
    /* package */final NavigationListCreditFragment fragment;

    CreditRefreshCallback(final NavigationListCreditFragment fragment,
            final Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    protected void onDisplayMerchantIdLoaded(final int merchantId) {
        // restartLoader replaces any loader already under refreshLoaderId. The new
        // LoyaltyLoaderCallbacks carries the merchant ID just loaded, because each instance keeps
        // one fixed ID.
        fragment.getLoaderManager().restartLoader(NavigationListCreditFragment.refreshLoaderId,
                null, new LoyaltyLoaderCallbacks(fragment, merchantId));

        final AbstractRequest request = new LoyaltyRequestFactory(fragment.mActivity,
                new AccessTokenCacheRetriever()).newLoyaltyRequest(merchantId);

        final NavigationListCreditFragment.NoNetworkErrorLoyaltyRefreshCallback callback = new NavigationListCreditFragment.NoNetworkErrorLoyaltyRefreshCallback(
                request,
                NavigationListCreditFragment.NoNetworkErrorLoyaltyRefreshCallback.class.getName());

        LevelUpWorkerFragment.performRequest(fragment.mFragmentManager, request, callback);
    }
}
