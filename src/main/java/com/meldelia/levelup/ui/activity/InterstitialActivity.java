package com.meldelia.levelup.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.meldelia.levelup.app.activity.base.BaseActivity;
import com.meldelia.levelup.core.model.Interstitial;
import com.meldelia.levelup.core.util.ReflectionKeys;
import com.meldelia.levelup.ui.R;

/**
 * Shows an order's interstitial: its title and description, until the user is done.
 */
public final class InterstitialActivity extends BaseActivity implements View.OnClickListener {

    private static final String EXTRA_INTERSTITIAL =
            ReflectionKeys.field(InterstitialActivity.class, "interstitial");

    private static final String EXTRA_ORDER_UUID =
            ReflectionKeys.field(InterstitialActivity.class, "orderUuid");

    /**
     * @param intent the intent that starts this activity.
     * @param interstitial the interstitial to show.
     * @param orderUuid the uuid of the order it belongs to.
     */
    public static void putExtras(@NonNull final Intent intent,
            @NonNull final Interstitial interstitial, @NonNull final String orderUuid) {
        intent.putExtra(EXTRA_INTERSTITIAL, interstitial);
        intent.putExtra(EXTRA_ORDER_UUID, orderUuid);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.levelup_activity_interstitial);
        final Interstitial interstitial = getIntent().getParcelableExtra(EXTRA_INTERSTITIAL);
        setTitle(interstitial.getTitle());
        ((TextView) findViewById(R.id.levelup_interstitial_description))
                .setText(interstitial.getDescription());
        findViewById(R.id.levelup_interstitial_done).setOnClickListener(this);
    }

    @Override
    public void onClick(final View view) {
        finish();
    }
}
