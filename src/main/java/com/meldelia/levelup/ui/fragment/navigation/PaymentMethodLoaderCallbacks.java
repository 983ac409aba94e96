/*
 * Loads the user's payment method for NavigationListPaymentMethodFragment and writes its
 * description into the content TextView, or the "none" string when there is none, then reveals the
 * content. The fragment registers it with initLoader in onResume().
 */
package com.meldelia.levelup.ui.fragment.navigation;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.widget.TextView;

import com.meldelia.levelup.core.model.paymentmethod.AbstractPaymentMethod;
import com.meldelia.levelup.ui.StringIds;
import com.meldelia.levelup.ui.ViewIds;
import com.meldelia.levelup.ui.loaders.PaymentMethodLoader;
import com.meldelia.levelup.ui.util.ViewFinder;

/* package */final class PaymentMethodLoaderCallbacks implements
        LoaderManager.LoaderCallbacks<AbstractPaymentMethod> {
    /* package */final NavigationListPaymentMethodFragment fragment;

    @Override
    public void onLoadFinished(final Loader<AbstractPaymentMethod> loader,
            final AbstractPaymentMethod data) {
        final TextView view = (TextView) ViewFinder.findViewById(
                fragment.getView(), ViewIds.levelup_fragment_content);

        // A null result still reveals the content, unlike the credit loader. The entry then shows
        // the none text instead of staying hidden.
        if (null != data) {
            view.setText(data.getDescription());
        } else {
            view.setText(StringIds.levelup_payment_method_none);
        }

        fragment.showContent();
    }

    @Override
    public Loader<AbstractPaymentMethod> onCreateLoader(
            final int id, final Bundle args) {
        // Each call creates a new loader bound to the fragment's current activity.
        return new PaymentMethodLoader(fragment.mActivity);
    }

    @Override
    public void onLoaderReset(final Loader<AbstractPaymentMethod> loader) {
    }

    PaymentMethodLoaderCallbacks(final NavigationListPaymentMethodFragment f) {
        fragment = f;
    }
}
