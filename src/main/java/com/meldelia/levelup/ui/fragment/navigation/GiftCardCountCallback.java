/*
 * Stores the display merchant ID on NavigationListGiftCardOrderFragment and then reveals the
 * fragment's content, so a later tap on the gift card order option reads this ID.
 */
package com.meldelia.levelup.ui.fragment.navigation;

import android.content.Context;

import com.meldelia.levelup.ui.loaders.callbacks.AppConstantsCallbacks;

/* package */final class GiftCardCountCallback extends
        AppConstantsCallbacks {
    /* package */final NavigationListGiftCardOrderFragment fragment;

    GiftCardCountCallback(final NavigationListGiftCardOrderFragment fragment,
            final Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    protected void onDisplayMerchantIdLoaded(final int merchantId) {
        fragment.merchantId = merchantId;
        // merchantId is set before the content is revealed.
        fragment.showContent();
    }
}
