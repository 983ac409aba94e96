/*
 * Loads the stored payment method through a loader and, each time the loader delivers, writes its
 * description or a "none" text into the layout's first text view.
 */
package com.meldelia.levelup.ui.activity;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.widget.TextView;

import com.meldelia.levelup.app.activity.base.BaseActivity;
import com.meldelia.levelup.core.model.paymentmethod.AbstractPaymentMethod;
import com.meldelia.levelup.ui.R;
import com.meldelia.levelup.ui.loaders.PaymentMethodLoader;
import com.meldelia.levelup.ui.util.RequestIdGenerator;

/**
 * Shows the user's stored payment method, or that there is none, and follows its changes.
 */
public final class PaymentMethodDetailActivity extends BaseActivity implements
        LoaderManager.LoaderCallbacks<AbstractPaymentMethod> {

    /**
     * Drawn once when the class loads, so every instance asks the loader manager for the same
     * loader.
     */
    private static final int paymentMethodLoaderId = RequestIdGenerator.nextId();

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.levelup_activity_payment_method_detail);
        // After recreation, initLoader reconnects to the existing loader, whose last result is
        // delivered again without a new load.
        getSupportLoaderManager().initLoader(paymentMethodLoaderId, null, this);
    }

    @Override
    public Loader<AbstractPaymentMethod> onCreateLoader(final int id, final Bundle args) {
        return new PaymentMethodLoader(this);
    }

    /**
     * A null result means no payment method is stored and is shown as the none string.
     */
    @Override
    public void onLoadFinished(final Loader<AbstractPaymentMethod> loader,
            final AbstractPaymentMethod data) {
        ((TextView) findViewById(android.R.id.text1)).setText(null != data ? data.getDescription()
                : getString(R.string.levelup_payment_method_none));
    }

    /**
     * Nothing to release: the view holds only text copied from the last result.
     */
    @Override
    public void onLoaderReset(final Loader<AbstractPaymentMethod> loader) {
    }
}
