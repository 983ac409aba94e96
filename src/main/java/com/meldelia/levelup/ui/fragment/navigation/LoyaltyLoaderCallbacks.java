/*
 * Loads the Loyalty record for one merchant ID and writes its potential credit, formatted with its
 * currency symbol, into the credit fragment's content TextView, then reveals the content.
 * CreditRefreshCallback creates each instance with the merchant ID, and that ID is fixed per
 * instance.
 */
package com.meldelia.levelup.ui.fragment.navigation;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.widget.TextView;

import com.meldelia.levelup.core.model.Loyalty;
import com.meldelia.levelup.core.model.MonetaryValue;
import com.meldelia.levelup.ui.ViewIds;
import com.meldelia.levelup.ui.loaders.LoyaltyLoader;
import com.meldelia.levelup.ui.util.ViewFinder;

/* package */final class LoyaltyLoaderCallbacks implements
        LoaderManager.LoaderCallbacks<Loyalty> {
    /* package */final NavigationListCreditFragment fragment;

    private final int loyaltyId;

    @Override
    public void onLoadFinished(final Loader<Loyalty> loader,
            final Loyalty data) {
        // A null result leaves the text and the content's visibility as they are.
        if (null == data) {
            return;
        }

        final MonetaryValue potentialCredit = data.getPotentialCredit();
        // A Loyalty without potential credit shows an empty string instead of failing.
        final String formattedCredit = null != potentialCredit ? potentialCredit
                .getFormattedAmountWithCurrencySymbol((fragment.mActivity)) : "";

        final TextView view = (TextView) ViewFinder.findViewById(
                fragment.getView(), ViewIds.levelup_fragment_content);
        view.setText(formattedCredit);

        fragment.showContent();
    }

    @Override
    public Loader<Loyalty> onCreateLoader(
            final int id, final Bundle args) {
        return new LoyaltyLoader(fragment.mActivity, loyaltyId);
    }

    @Override
    public void onLoaderReset(final Loader<Loyalty> loader) {
    }

    /* package */LoyaltyLoaderCallbacks(final NavigationListCreditFragment f,
            final int lId) {
        fragment = f;
        loyaltyId = lId;
    }
}
