package com.meldelia.levelup.ui.fragment.navigation;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.core.net.ResponseStatus;
import com.meldelia.levelup.ui.LayoutIds;
import com.meldelia.levelup.ui.ViewIds;
import com.meldelia.levelup.ui.activity.NavigationDrawerActivity;
import com.meldelia.levelup.ui.callback.LoyaltyRefreshCallback;
import com.meldelia.levelup.ui.fragment.AbstractContentFragment;
import com.meldelia.levelup.ui.util.RequestIdGenerator;

/**
 * Show the potential loyalty credit for the merchant. The root layout
 * ({@link com.meldelia.levelup.ui.LayoutIds#levelup_fragment_navigation_credit}) has a child
 * {@link android.widget.TextView} whose ID is {@link com.meldelia.levelup.ui.ViewIds#levelup_fragment_content}.
 */
public final class NavigationListCreditFragment extends AbstractContentFragment
        implements DrawerLayout.DrawerListener {
    /**
     * The ID comes from a shared generator so it can't clash with other loaders; refreshLoaderId
     * is package-visible because CreditRefreshCallback starts that loader.
     */
    private static final int creditLoaderId = RequestIdGenerator.nextId();

    /* package */static final int refreshLoaderId = RequestIdGenerator.nextId();

    @Override
    public View onCreateView(final LayoutInflater inflater,
            final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(
                LayoutIds.levelup_fragment_navigation_credit, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final FragmentActivity activity = mActivity;

        // Drawer events reach this fragment only inside a NavigationDrawerActivity. In any other
        // host the credit is loaded only from onResume().
        if (activity instanceof NavigationDrawerActivity) {
            final NavigationDrawerActivity navigationDrawerActivity = (NavigationDrawerActivity) activity;

            navigationDrawerActivity.addDrawerListener(this);
        }

        // The content stays hidden until LoyaltyLoaderCallbacks sets the credit text and calls
        // showContent.
        setContentShown(false);
    }

    @Override
    public void onResume() {
        super.onResume();

        final DrawerLayout drawerLayout = (DrawerLayout) mActivity.findViewById(
                ViewIds.levelup_drawer_layout);

        // With no drawer layout in the host, nothing is loaded here and the content stays hidden.
        if (null != drawerLayout && drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            loadCredit();
        }
    }

    @Override
    public void onDestroyView() {
        final FragmentActivity activity = mActivity;

        // This check matches the registration in onViewCreated, so the same listener is removed.
        if (activity instanceof NavigationDrawerActivity) {
            final NavigationDrawerActivity navigationDrawerActivity = (NavigationDrawerActivity) activity;

            navigationDrawerActivity.removeDrawerListener(this);
        }

        super.onDestroyView();
    }

    private void loadCredit() {
        // The credit lookup first needs the display merchant ID; CreditRefreshCallback then starts
        // the loyalty loader and request.
        getLoaderManager().restartLoader(creditLoaderId, null,
                new CreditRefreshCallback(this, mActivity));
    }

    /**
     * Shows the fragment's content once the credit is known.
     */
    /* package */void showContent() {
        setContentShown(true);
    }

    // Drawer callback that stops both credit loaders.
    @Override
    public void onDrawerClosed(final View drawerView) {
        // Both IDs are stopped because the credit loader starts the refresh loader in turn.
        getLoaderManager().destroyLoader(creditLoaderId);
        getLoaderManager().destroyLoader(refreshLoaderId);
    }

    // Drawer callback that loads the credit again.
    @Override
    public void onDrawerOpened(final View drawerView) {
        loadCredit();

    }

    @Override
    public void onDrawerSlide(final View drawerView, final float slideOffset) {
    }

    @Override
    public void onDrawerStateChanged(final int newState) {
    }

    /**
     * Refreshes the drawer's loyalty credit like {@link LoyaltyRefreshCallback}, without telling the
     * user when the server could not be reached: the drawer then keeps showing the stored credit.
     */
    public static final class NoNetworkErrorLoyaltyRefreshCallback extends
            LoyaltyRefreshCallback {

        /**
         * The {@link Parcelable.Creator} for this class.
         */
        public static final Parcelable.Creator<NoNetworkErrorLoyaltyRefreshCallback> CREATOR =
                createCreator(NoNetworkErrorLoyaltyRefreshCallback.class);

        /**
         * @param retry the loyalty request, sent again if the server could not be reached.
         * @param name the callback's name.
         */
        public NoNetworkErrorLoyaltyRefreshCallback(
                @NonNull final AbstractRequest retry, @NonNull final String name) {
            super(retry, name);
        }

        /**
         * @param in the parcel.
         */
        public NoNetworkErrorLoyaltyRefreshCallback(
                @NonNull final Parcel in) {
            super(in);
        }

        @Override
        protected void onError(@NonNull final FragmentActivity activity,
                @NonNull final LevelUpResponse response) {
            if (ResponseStatus.ERROR_NETWORK != response.status) {
                super.onError(activity, response);
            }
        }
    }
}
