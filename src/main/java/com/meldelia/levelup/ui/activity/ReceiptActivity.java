package com.meldelia.levelup.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.meldelia.levelup.app.activity.base.BaseActivity;
import com.meldelia.levelup.core.model.Interstitial;
import com.meldelia.levelup.core.util.ReflectionKeys;
import com.meldelia.levelup.ui.R;
import com.meldelia.levelup.ui.fragment.AbstractReceiptFragment;
import com.meldelia.levelup.ui.loaders.InterstitialLoader;
import com.meldelia.levelup.ui.util.RequestIdGenerator;

/**
 * Shows the receipt of one past order, named by its uuid in the intent.
 */
public final class ReceiptActivity extends BaseActivity {

    private static final String EXTRA_ORDER_UUID =
            ReflectionKeys.field(ReceiptActivity.class, "orderUuid");

    private static final String EXTRA_INTERSTITIAL_REQUIRED =
            ReflectionKeys.field(ReceiptActivity.class, "interstitialRequired");

    /**
     * @param intent the intent that starts this activity.
     * @param orderUuid the order's uuid.
     * @param interstitialRequired whether the order's interstitial opens before the receipt shows.
     */
    public static void setExtras(@NonNull final Intent intent, @NonNull final String orderUuid,
            final boolean interstitialRequired) {
        intent.putExtra(EXTRA_ORDER_UUID, orderUuid);
        intent.putExtra(EXTRA_INTERSTITIAL_REQUIRED, interstitialRequired);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.levelup_title_receipt);
        setContentView(R.layout.levelup_activity_receipt);
        if (savedInstanceState == null) {
            final AbstractReceiptFragment fragment = new ReceiptFragmentImpl();
            fragment.setArguments(new Bundle(), getIntent().getStringExtra(EXTRA_ORDER_UUID),
                    getIntent().getBooleanExtra(EXTRA_INTERSTITIAL_REQUIRED, false));
            getSupportFragmentManager().beginTransaction().add(R.id.levelup_activity_content, fragment,
                    AbstractReceiptFragment.class.getName()).commit();
        }
    }

    /**
     * Loads the order's interstitial and hands it to the receipt (null when the order has none).
     */
    static final class InterstitialLoaderCallbacks implements LoaderManager.LoaderCallbacks<Interstitial> {

        @NonNull
        private final AbstractReceiptFragment fragment;

        @NonNull
        private final String orderUuid;

        /**
         * @param fragment the receipt.
         * @param orderUuid the order's uuid.
         */
        InterstitialLoaderCallbacks(@NonNull final AbstractReceiptFragment fragment,
                @NonNull final String orderUuid) {
            this.fragment = fragment;
            this.orderUuid = orderUuid;
        }

        @Override
        public Loader<Interstitial> onCreateLoader(final int id, final Bundle args) {
            return new InterstitialLoader(fragment.getActivity(), orderUuid);
        }

        @Override
        public void onLoadFinished(@NonNull final Loader<Interstitial> loader,
                @Nullable final Interstitial interstitial) {
            fragment.setInterstitial(interstitial);
        }

        @Override
        public void onLoaderReset(@NonNull final Loader<Interstitial> loader) {
            // Nothing is held from the loaded interstitial.
        }
    }

    /**
     * The receipt, which also loads the order's interstitial.
     */
    public static final class ReceiptFragmentImpl extends AbstractReceiptFragment {

        private static final int INTERSTITIAL_LOADER_ID = RequestIdGenerator.nextId();

        @Override
        public void onStart() {
            super.onStart();
            getLoaderManager().initLoader(INTERSTITIAL_LOADER_ID, null,
                    new InterstitialLoaderCallbacks(this, mOrderUuid));
        }
    }
}
