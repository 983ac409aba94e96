package com.meldelia.levelup.ui.loaders;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.core.model.Interstitial;
import com.meldelia.levelup.core.net.LevelUpResponse;

import org.json.JSONObject;

/**
 * Loads the {@link Interstitial} of a past order from the API; null when the order has none or
 * the API can't be reached.
 */
public final class InterstitialLoader extends ApiLoader<Interstitial> {

    @NonNull
    private final String orderUuid;

    /**
     * @param context the context.
     * @param orderUuid the order's uuid.
     */
    public InterstitialLoader(@NonNull final Context context, @NonNull final String orderUuid) {
        super(context);
        this.orderUuid = orderUuid;
    }

    @Override
    @Nullable
    Interstitial load() {
        final LevelUpResponse response = perform(get("orders/" + orderUuid + "/interstitial"));
        final JSONObject json = response.data;
        if (!isOk(response) || json == null) {
            return null;
        }
        return new Interstitial(opt(json, "callout_text"), opt(json, "description"),
                opt(json, "title"), opt(json, "type"));
    }

    @Nullable
    private static String opt(@NonNull final JSONObject json, @NonNull final String key) {
        return json.isNull(key) ? null : json.optString(key);
    }
}
