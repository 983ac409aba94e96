package com.meldelia.levelup.core.storage.provider;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;

/**
 * The stored merchant rewards.
 */
public final class MerchantRewardValues {

    /**
     * @param context the context.
     * @return the content URI of the {@code merchant_rewards} table.
     */
    @NonNull
    public static Uri getUri(@NonNull final Context context) {
        return ContentProviderUtils.getContentUri(context, "merchant_rewards");
    }

    private MerchantRewardValues() {
        throw new UnsupportedOperationException();
    }
}
