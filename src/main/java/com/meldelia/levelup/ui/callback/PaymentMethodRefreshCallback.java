/*
 * Turns a payment method response into one content provider row. Its plain fields are copied as
 * they are, and its amounts become a Long or null. Its metadata is made into a type-specific
 * Serializable and stored serialized. The showErrors flag travels in the parcel after the base
 * fields and decides whether onError shows a toast.
 */
package com.meldelia.levelup.ui.callback;

import android.content.ContentValues;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.meldelia.levelup.core.model.PaymentPreferenceType;
import com.meldelia.levelup.core.model.paymentmethod.ApplePayCardPaymentMethod;
import com.meldelia.levelup.core.model.paymentmethod.CarrierAccountPaymentMethod;
import com.meldelia.levelup.core.model.paymentmethod.CreditCardPaymentMethod;
import com.meldelia.levelup.core.model.paymentmethod.DebitCardPaymentMethod;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.core.storage.ObjectSerializer;
import com.meldelia.levelup.core.storage.provider.PaymentMethodContract;
import com.meldelia.levelup.ui.fragment.InvalidResponseException;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * Stores the payment method that a payment method request fetched (the worker clears the stored
 * one first); the screens' payment method loaders show it from there.
 */
public final class PaymentMethodRefreshCallback extends AbstractRetryingRefreshCallback {

    /**
     * The {@link Parcelable.Creator} for this class.
     */
    public static final Parcelable.Creator<PaymentMethodRefreshCallback> CREATOR =
            createCreator(PaymentMethodRefreshCallback.class);

    /**
     * Whether a failure is shown to the user.
     */
    private final boolean showErrors;

    /**
     * @param retry the payment method request, sent again if the server could not be reached.
     * @param showErrors whether a failure is shown to the user.
     */
    public PaymentMethodRefreshCallback(@NonNull final AbstractRequest retry,
            final boolean showErrors) {
        // The name is the class name, so every instance of this callback has the same name, which
        // tags its worker.
        super(retry, PaymentMethodRefreshCallback.class.getName());
        this.showErrors = showErrors;
    }

    /**
     * @param in the parcel.
     */
    public PaymentMethodRefreshCallback(@NonNull final Parcel in) {
        super(in);
        // This must read in the order that writeToParcel writes: the base fields first, then this
        // int, where 1 means true and 0 means false.
        showErrors = in.readInt() != 0;
    }

    @Override
    @Nullable
    protected Parcelable processResponse(@NonNull final Context context,
            @NonNull final LevelUpResponse response)
            throws InvalidResponseException, JSONException {
        final JSONObject json = response.data;
        if (json == null) {
            throw new InvalidResponseException(response, null);
        }
        final ContentValues values = new ContentValues();
        values.put("description", json.getString("description"));
        // valueOf throws IllegalArgumentException for a value outside PaymentPreferenceType.
        // Otherwise name() gives back the same string, so the stored value matches the response.
        values.put("payment_preference_type",
                PaymentPreferenceType.valueOf(json.getString("payment_preference_type")).name());
        values.put("type", json.getString("type"));
        for (final String column : new String[] { "monthly_billing_day",
                "monthly_transaction_limit_amount", "preload_reload_threshold_amount",
                "preload_value_amount" }) {
            // A missing or JSON null amount stores SQL null rather than 0; for example,
            // "monthly_billing_day": 15 stores 15 and "preload_value_amount": null stores null.
            values.put(column, json.isNull(column) ? null : json.getLong(column));
        }
        // A missing metadata object, or one that is not an object, is replaced by an empty one, so
        // metadataOf gets all its fields as null. A type it does not know throws here, before
        // anything is inserted.
        values.put("metadata", ObjectSerializer.serialize(metadataOf(json.getString("type"),
                json.optJSONObject("metadata") != null ? json.getJSONObject("metadata")
                        : new JSONObject())));
        context.getContentResolver().insert(PaymentMethodContract.getContentUri(context), values);
        return null;
    }

    @NonNull
    private static Serializable metadataOf(@NonNull final String type,
            @NonNull final JSONObject metadata) {
        // These are read once for every branch, though the carrier case uses only carrier_name and
        // Apple Pay uses only last_4.
        final String cardType = opt(metadata, "type");
        final String last4 = opt(metadata, "last_4");
        switch (type) {
        case "apple_pay_card":
            return new ApplePayCardPaymentMethod.Metadata(last4);
        case "carrier":
            return new CarrierAccountPaymentMethod.Metadata(opt(metadata, "carrier_name"));
        case "credit_card":
            return new CreditCardPaymentMethod.Metadata(cardType, last4);
        case "debit_card":
            return new DebitCardPaymentMethod.Metadata(cardType, last4);
        default:
            // This throw reaches processResponse's caller, so a response of an unknown type stores
            // no row.
            throw new IllegalArgumentException("Unknown payment method type: " + type);
        }
    }

    @Nullable
    private static String opt(@NonNull final JSONObject json, @NonNull final String key) {
        // A missing key and a JSON null both give null. Other values come back as strings, so
        // "last_4": 1234 gives "1234".
        return json.isNull(key) ? null : json.optString(key);
    }

    @Override
    protected void onResult(@NonNull final FragmentActivity activity,
            @Nullable final Parcelable result) {
        // Stored by processResponse; nothing more to hand on.
    }

    @Override
    protected void onError(@NonNull final FragmentActivity activity,
            @NonNull final LevelUpResponse response) {
        // When showErrors is false, a failed refresh is silent and the user sees no message.
        if (showErrors) {
            super.onError(activity, response);
        }
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        // This is written after the base fields so that the Parcel constructor reads it back last.
        dest.writeInt(showErrors ? 1 : 0);
    }
}
