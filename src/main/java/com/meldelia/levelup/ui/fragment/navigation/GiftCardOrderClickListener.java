package com.meldelia.levelup.ui.fragment.navigation;

import android.content.Intent;
import android.view.View;

import com.meldelia.levelup.ui.StringIds;
import com.meldelia.levelup.ui.activity.GiftCardOrderActivity;
import com.meldelia.levelup.ui.util.IntentFactory;

/* package */final class GiftCardOrderClickListener implements
        View.OnClickListener {
    /* package */final NavigationListGiftCardOrderFragment fragment;

    @Override
    public final void onClick(final View v) {
        // merchantId is read at click time, so it is 0 if the count callback has not run yet.
        final Intent intent = IntentFactory.createIntent(fragment.mActivity,
                StringIds.levelup_activity_gift_card_order);

        GiftCardOrderActivity.setupIntent(intent, fragment.merchantId,
                fragment.getString(StringIds.app_name), null);

        fragment.startActivity(intent);
    }

    /* package */GiftCardOrderClickListener(final NavigationListGiftCardOrderFragment f) {
        fragment = f;
    }

}
