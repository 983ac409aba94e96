package com.meldelia.levelup.ui.loaders;

import android.content.ContentValues;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.core.net.ResponseStatus;
import com.meldelia.levelup.core.storage.provider.PaymentTokenValues;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the user's payment token from the API and stores it (replacing the stored one).
 * Loads {@code true} when a token was stored, {@code false} when the API refused to give one,
 * and null when the API could not be reached.
 */
public final class PaymentTokenLoader extends ApiLoader<Boolean> {

    /**
     * @param context the context.
     */
    public PaymentTokenLoader(@NonNull final Context context) {
        super(context);
    }

    @Override
    @Nullable
    Boolean load() throws JSONException {
        final LevelUpResponse response = perform(get("payment_token"));
        if (response.status == ResponseStatus.ERROR_NETWORK) {
            return null;
        }
        if (!isOk(response) || response.data == null) {
            return Boolean.FALSE;
        }
        final ContentValues values = new ContentValues();
        final JSONObject token = response.data;
        values.put("data", token.getString("data"));
        values.put("id", token.getInt("id"));
        values.put("action", token.isNull("action") ? null : token.getString("action"));
        values.put("message", token.isNull("message") ? null : token.getString("message"));
        getContext().getContentResolver().delete(PaymentTokenValues.getUri(getContext()), null, null);
        getContext().getContentResolver().insert(PaymentTokenValues.getUri(getContext()), values);
        return Boolean.TRUE;
    }
}
