package com.meldelia.levelup.ui.fragment.navigation;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

/* package */final class PaymentMethodDrawerListener extends
        DrawerLayout.SimpleDrawerListener {
    /* package */final NavigationListPaymentMethodFragment fragment;

    // Drawer callback that refreshes the payment method.
    @Override
    public void onDrawerOpened(final View drawerView) {
        // Only the request is sent here. The text is updated by the loader that onResume() started.
        fragment.loadPaymentMethod();
    }

    /* package */PaymentMethodDrawerListener(final NavigationListPaymentMethodFragment f) {
        fragment = f;
    }
}
