/*
 * Both paths of load() end in fromValues, so a loyalty read from the API and one read back from
 * storage are built from the same columns by the same rules. A fresh response is written through
 * the content provider by store() and the model is built from the very ContentValues it inserted.
 * Otherwise the provider is queried for the merchant's row, its first row is copied into
 * ContentValues, and that is turned into the model.
 */
package com.meldelia.levelup.ui.loaders;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.core.model.Loyalty;
import com.meldelia.levelup.core.model.MonetaryValue;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.core.net.request.factory.LoyaltyRequestFactory;
import com.meldelia.levelup.core.storage.provider.LoyaltyContract;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the user's {@link Loyalty} with a merchant: fetched from the API and stored (replacing the
 * merchant's stored loyalty), or, when the API can't be reached or refuses, the stored one.
 */
public final class LoyaltyLoader extends ApiLoader<Loyalty> {

    /**
     * fromValues passes these to the Loyalty constructor by index, so reordering this array moves
     * each amount into a different argument.
     */
    private static final String[] AMOUNT_COLUMNS = {
            "merchant_earn_amount", "merchant_spend_amount", "potential_credit_amount",
            "savings_amount", "spend_remaining_amount", "total_volume_amount"
    };

    private final long merchantId;

    /**
     * @param context the context.
     * @param merchantId the merchant.
     */
    public LoyaltyLoader(@NonNull final Context context, final long merchantId) {
        super(context);
        this.merchantId = merchantId;
    }

    @Override
    @Nullable
    Loyalty load() throws JSONException {
        // A new request factory is built on each load, using the loader's context and the cached
        // access token.
        final LevelUpResponse response = perform(new LoyaltyRequestFactory(getContext(),
                new AccessTokenCacheRetriever()).buildGetMerchantLoyaltyRequest(merchantId));
        // Only an OK response that has a body is stored; any other response falls through to the
        // stored copy.
        if (isOk(response) && response.data != null) {
            return store(getContext(), response.data);
        }
        // A null projection returns every column, and cursorRowToContentValues copies each of
        // them, which is what fromValues needs.
        final Cursor cursor = getContext().getContentResolver().query(LoyaltyContract.getContentUri(getContext()),
                null, "merchant_id = ?", new String[] { Long.toString(merchantId) }, null);
        // ContentResolver.query may return null, for example when no provider answers the URI.
        if (cursor == null) {
            return null;
        }
        try {
            // No stored row for this merchant yields null, not an empty loyalty.
            if (!cursor.moveToFirst()) {
                return null;
            }
            final ContentValues values = new ContentValues();
            // Non-blob columns are copied as strings, so fromValues and amount parse them back: a
            // stored 1 comes back as "1".
            android.database.DatabaseUtils.cursorRowToContentValues(cursor, values);
            return fromValues(values);
        } finally {
            cursor.close();
        }
    }

    /**
     * Stores a loyalty as the API gives it, replacing the stored loyalty with its merchant.
     *
     * @param context the context.
     * @param json the loyalty JSON.
     * @return the loyalty.
     * @throws JSONException if the JSON lacks the merchant id.
     */
    @NonNull
    public static Loyalty store(@NonNull final Context context, @NonNull final JSONObject json)
            throws JSONException {
        final ContentValues values = new ContentValues();
        // Stored as 1 or 0 so that fromValues can test for "1", which matches both the Integer put
        // here and the string read from a cursor.
        values.put("loyalty_enabled", json.optBoolean("loyalty_enabled") ? 1 : 0);
        // This is the one required field: getLong throws when it is missing, while the others
        // default to false or 0.
        values.put("merchant_id", json.getLong("merchant_id"));
        values.put("orders_count", json.optInt("orders_count"));
        values.put("progress_percentage", json.optInt("progress_percentage"));
        for (final String column : AMOUNT_COLUMNS) {
            // A JSON null stays null, so amount() gives a null MonetaryValue rather than zero.
            values.put(column, json.isNull(column) ? null : json.getLong(column));
        }
        // Deleting before inserting keeps one stored loyalty per merchant when every write goes
        // through here.
        context.getContentResolver().delete(LoyaltyContract.getContentUri(context),
                "merchant_id = ?", new String[] { values.getAsString("merchant_id") });
        context.getContentResolver().insert(LoyaltyContract.getContentUri(context), values);
        return fromValues(values);
    }

    @NonNull
    private static Loyalty fromValues(@NonNull final ContentValues values) {
        // A missing or null count becomes 0 rather than failing the unboxing.
        final Integer ordersCount = values.getAsInteger("orders_count");
        final Integer progress = values.getAsInteger("progress_percentage");
        return new Loyalty("1".equals(values.getAsString("loyalty_enabled")),
                amount(values, AMOUNT_COLUMNS[0]),
                values.getAsLong("merchant_id"), amount(values, AMOUNT_COLUMNS[1]),
                ordersCount == null ? 0 : ordersCount, amount(values, AMOUNT_COLUMNS[2]),
                progress == null ? 0 : progress, amount(values, AMOUNT_COLUMNS[3]),
                amount(values, AMOUNT_COLUMNS[4]), amount(values, AMOUNT_COLUMNS[5]));
    }

    @Nullable
    private static MonetaryValue amount(@NonNull final ContentValues values,
            @NonNull final String column) {
        // getAsLong parses the strings from the cursor path and gives null for a missing column or
        // a null value.
        final Long amount = values.getAsLong(column);
        return amount == null ? null : new MonetaryValue(amount);
    }
}
