package com.meldelia.levelup.ui.activity;

import com.meldelia.levelup.ui.fragment.AbstractReceiptFragment;
import com.meldelia.levelup.ui.util.RequestIdGenerator;

/**
 * The receipt, which also loads the order's interstitial.
 */
public final class ReceiptActivity$ReceiptFragmentImpl extends AbstractReceiptFragment {

    private static final int INTERSTITIAL_LOADER_ID = RequestIdGenerator.nextId();

    @Override
    public void onStart() {
        super.onStart();
        getLoaderManager().initLoader(INTERSTITIAL_LOADER_ID, null,
                new ReceiptActivity$InterstitialLoaderCallbacks(this, mOrderUuid));
    }
}
