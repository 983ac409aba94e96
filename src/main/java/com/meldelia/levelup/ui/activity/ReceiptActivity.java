package com.meldelia.levelup.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.meldelia.levelup.app.activity.base.BaseActivity;
import com.meldelia.levelup.core.util.ReflectionKeys;
import com.meldelia.levelup.ui.R;
import com.meldelia.levelup.ui.fragment.AbstractReceiptFragment;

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
            final AbstractReceiptFragment fragment = new ReceiptActivity$ReceiptFragmentImpl();
            fragment.setArguments(new Bundle(), getIntent().getStringExtra(EXTRA_ORDER_UUID),
                    getIntent().getBooleanExtra(EXTRA_INTERSTITIAL_REQUIRED, false));
            getSupportFragmentManager().beginTransaction().add(R.id.levelup_activity_content, fragment,
                    AbstractReceiptFragment.class.getName()).commit();
        }
    }
}
