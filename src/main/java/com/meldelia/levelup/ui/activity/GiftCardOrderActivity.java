package com.meldelia.levelup.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.meldelia.levelup.app.activity.base.BaseActivity;
import com.meldelia.levelup.core.model.MonetaryValue;
import com.meldelia.levelup.core.util.ReflectionKeys;
import com.meldelia.levelup.ui.R;

/**
 * The screen for ordering a gift card of a merchant, started with the extras that
 * {@link #setupIntent} puts.
 */
public final class GiftCardOrderActivity extends BaseActivity {

    private static final String EXTRA_MERCHANT_ID = ReflectionKeys.getKey(
            GiftCardOrderActivity.class, "merchantId");

    private static final String EXTRA_MERCHANT_NAME = ReflectionKeys.getKey(
            GiftCardOrderActivity.class, "merchantName");

    private static final String EXTRA_AMOUNT = ReflectionKeys.getKey(
            GiftCardOrderActivity.class, "amount");

    /**
     * Puts the screen's extras.
     *
     * @param intent the intent starting this screen.
     * @param merchantId the merchant whose gift card is ordered.
     * @param merchantName the name the gift card is shown under.
     * @param amount the gift card's preset amount, or null to leave it open.
     */
    public static void setupIntent(@NonNull final Intent intent, final long merchantId,
            @NonNull final String merchantName, @Nullable final MonetaryValue amount) {
        intent.putExtra(EXTRA_MERCHANT_ID, merchantId).putExtra(EXTRA_MERCHANT_NAME, merchantName)
                .putExtra(EXTRA_AMOUNT, (Parcelable) amount);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.levelup_activity_gift_card_order);
        final Intent intent = getIntent();
        setTitle(getString(R.string.levelup_gift_card_order_title_format,
                intent.getStringExtra(EXTRA_MERCHANT_NAME)));
        ((TextView) findViewById(android.R.id.text1)).setText(getTitle());
        final MonetaryValue amount = intent.getParcelableExtra(EXTRA_AMOUNT);
        if (null != amount) {
            ((TextView) findViewById(android.R.id.text2))
                    .setText(amount.getFormattedAmountWithCurrencySymbol(this));
        }
    }
}
