/*
 * Opens the payment method detail screen when NavigationListPaymentMethodFragment's entry is
 * tapped. The intent is built from a string ID through IntentFactory and started from the fragment
 * with its current activity.
 */
package com.meldelia.levelup.ui.fragment.navigation;

import android.view.View;

import com.meldelia.levelup.ui.StringIds;
import com.meldelia.levelup.ui.util.IntentFactory;

/* package */final class PaymentMethodDetailClickListener implements
        View.OnClickListener {
    /* package */final NavigationListPaymentMethodFragment fragment;

    @Override
    public final void onClick(final View v) {
        fragment.startActivity(IntentFactory.createIntent(fragment.mActivity,
                StringIds.levelup_activity_payment_method_detail));
    }

    /* package */PaymentMethodDetailClickListener(final NavigationListPaymentMethodFragment f) {
        fragment = f;
    }
}
