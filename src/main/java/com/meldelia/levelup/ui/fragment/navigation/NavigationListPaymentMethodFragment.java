/*
 * Shows the description of the user's payment method in a navigation entry, and opens the payment
 * method detail screen when the entry is tapped. onResume() starts PaymentMethodLoaderCallbacks,
 * which sets the text and reveals the content. It also sends a payment method request through
 * LevelUpWorkerFragment, passing PaymentMethodContract's content URI. When a drawer layout is
 * found, that request goes out only if the left drawer is open, and PaymentMethodDrawerListener
 * sends it again on each drawer open. The same listener instance is added in onViewCreated and
 * removed in onDestroyView.
 */
package com.meldelia.levelup.ui.fragment.navigation;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.request.factory.PaymentMethodRequestFactory;
import com.meldelia.levelup.core.storage.provider.PaymentMethodContract;
import com.meldelia.levelup.ui.LayoutIds;
import com.meldelia.levelup.ui.ViewIds;
import com.meldelia.levelup.ui.activity.NavigationDrawerActivity;
import com.meldelia.levelup.ui.callback.PaymentMethodRefreshCallback;
import com.meldelia.levelup.ui.fragment.AbstractContentFragment;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;
import com.meldelia.levelup.ui.util.RequestIdGenerator;
import com.meldelia.levelup.ui.util.ViewFinder;

/**
 * Show the user's payment method. The root layout
 * ({@link com.meldelia.levelup.ui.LayoutIds#levelup_fragment_navigation_payment_method}) has a
 * child {@link android.widget.TextView} whose ID is {@link com.meldelia.levelup.ui.ViewIds#levelup_fragment_content}.
 */
public final class NavigationListPaymentMethodFragment extends
        AbstractContentFragment {

    /**
     * Static, so one loader ID is shared by every instance of this fragment.
     */
    private static final int paymentMethodLoaderId = RequestIdGenerator.nextId();

    /**
     * One instance is kept in a field so that onDestroyView() removes the same object that onViewCreated
     * added.
     */
    private final DrawerLayout.DrawerListener drawerListener = new PaymentMethodDrawerListener(
            this);

    @Override
    public final View onCreateView(final LayoutInflater inflater,
            final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(
                LayoutIds.levelup_fragment_navigation_payment_method,
                container, false);
    }

    /**
     * Only a NavigationDrawerActivity host gets the drawer listener; other hosts rely on
     * onResume() alone.
     */
    @Override
    public final void onViewCreated(final View view,
            final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The whole root view is the click target, not only the text.
        view.setOnClickListener(new PaymentMethodDetailClickListener(this));

        final FragmentActivity activity = mActivity;

        if (activity instanceof NavigationDrawerActivity) {
            final NavigationDrawerActivity navigationDrawerActivity = (NavigationDrawerActivity) activity;

            navigationDrawerActivity.addDrawerListener(drawerListener);
        }

        // Content stays hidden until PaymentMethodLoaderCallbacks calls showContent().
        setContentShown(false);
    }

    @Override
    public final void onResume() {
        super.onResume();

        final DrawerLayout drawerLayout = (DrawerLayout) mActivity.findViewById(
                ViewIds.levelup_drawer_layout);

        // The description container is visible only when the activity has no drawer layout.
        ViewFinder
                .findViewById(getView(),
                        ViewIds.levelup_navigation_payment_method_description_container)
                .setVisibility(null == drawerLayout ? View.VISIBLE : View.GONE);

        // initLoader reuses an existing loader with this ID instead of creating a new one, so
        // repeated resumes don't restart the load.
        getLoaderManager().initLoader(paymentMethodLoaderId, null,
                new PaymentMethodLoaderCallbacks(this));

        // Without a drawer layout the method is requested every time. With one, only when
        // c(Gravity.LEFT) passes; otherwise PaymentMethodDrawerListener requests it later.
        if (null == drawerLayout || drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            loadPaymentMethod();
        }

    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        final FragmentActivity activity = mActivity;

        if (activity instanceof NavigationDrawerActivity) {
            final NavigationDrawerActivity navigationDrawerActivity = (NavigationDrawerActivity) activity;

            navigationDrawerActivity.removeDrawerListener(drawerListener);
        }
    }

    /* package */final void loadPaymentMethod() {
        // Called from onResume() and from PaymentMethodDrawerListener, so each drawer open builds
        // and sends a new request.
        final AbstractRequest request = new PaymentMethodRequestFactory(mActivity,
                new AccessTokenCacheRetriever()).newPaymentMethodRequest();
        LevelUpWorkerFragment.startRequest(
                mFragmentManager,
                request,
                new PaymentMethodRefreshCallback(request, false),
                PaymentMethodContract
                        .getContentUri(mActivity), null, null);
    }

    /**
     * Shows the fragment's content once the payment method is known.
     */
    /* package */void showContent() {
        // Called by PaymentMethodLoaderCallbacks after it sets the text.
        setContentShown(true);
    }

}
