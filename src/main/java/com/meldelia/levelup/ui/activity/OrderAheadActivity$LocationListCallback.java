/*
 * Parses a response holding a JSON array of merchant locations and replaces each one's row in the
 * merchant location provider, then on the order-ahead activity opens the pickup picker and shows
 * its content. processResponse builds every delete and insert before one batch is applied, so a
 * parse error partway stores nothing. It returns null, and onResult does not use the result.
 */
package com.meldelia.levelup.ui.activity;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;

import com.meldelia.levelup.core.model.Location;
import com.meldelia.levelup.core.model.factory.json.LocationJsonFactory;
import com.meldelia.levelup.core.model.orderahead.OrderAheadOrderConveyance;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.core.service.ContentProviderService;
import com.meldelia.levelup.core.storage.provider.MerchantLocationProvider;
import com.meldelia.levelup.ui.callback.AbstractRetryingRefreshCallback;
import com.meldelia.levelup.ui.fragment.InvalidResponseException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A callback for the merchant's locations: stores them for the location picker, then shows it.
 */
final class OrderAheadActivity$LocationListCallback extends AbstractRetryingRefreshCallback {

    /**
     * A {@link Parcelable.Creator} for the class.
     */
    public static final Parcelable.Creator<OrderAheadActivity$LocationListCallback> CREATOR = AbstractRetryingRefreshCallback
            .createCreator(OrderAheadActivity$LocationListCallback.class);

    /**
     * The columns of the locations table, named as in the response.
     */
    private static final String[] COLUMNS = { "id", "categories", "delivery_menu_url", //$NON-NLS-1$
            "extended_address", "hours", "latitude", "locality", "longitude", "merchant_id", //$NON-NLS-1$
            "merchant_name", "name", "phone", "pickup_menu_url", "postal_code", "region", "shown", //$NON-NLS-1$
            "street_address" }; //$NON-NLS-1$

    /**
     * Has no request to resend; LocationListRefreshCallback builds one this way only to reuse
     * processResponse.
     */
    public OrderAheadActivity$LocationListCallback() {
        super(null, OrderAheadActivity$LocationListCallback.class.getName());
    }

    /**
     * @param parcel parcel.
     */
    public OrderAheadActivity$LocationListCallback(final Parcel parcel) {
        super(parcel);
    }

    @Override
    protected Parcelable processResponse(final Context context, final LevelUpResponse response)
            throws InvalidResponseException, JSONException {
        // A response without a body is reported as invalid before anything is parsed.
        if (null == response.body) {
            throw new InvalidResponseException(response, null);
        }
        // Throws JSONException when the body is not an array; an empty array gives an empty batch
        // and leaves the table unchanged.
        final JSONArray array = new JSONArray(response.body);
        final Uri uri = MerchantLocationProvider.getContentUri(context);
        final ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            final JSONObject json = array.getJSONObject(i);
            // Parsed only for its id, which selects the row to replace.
            final Location location = new LocationJsonFactory().from(json);
            // Deleting before inserting for each location replaces a stored row with the same id
            // instead of duplicating it. If the array lists id 7 twice, the second delete removes
            // the first insert, so the later object is the one stored.
            operations.add(ContentProviderOperation.newDelete(uri).withSelection("id = ?", //$NON-NLS-1$
                    new String[] { Long.toString(location.getId()) }).build());
            operations.add(ContentProviderOperation.newInsert(uri).withValues(toValues(json)).build());
        }
        ContentProviderService.applyBatch(context, uri.getAuthority(), operations, null);
        return null;
    }

    @Override
    protected void onResult(final FragmentActivity activity, final Parcelable result) {
        // The cast requires the activity to be an OrderAheadActivity; the picker opens with pickup
        // before the content is shown.
        OrderAheadActivity.openFulfillmentPicker((OrderAheadActivity) activity,
                OrderAheadOrderConveyance.FulfillmentType.PICKUP);
        OrderAheadActivity.showContent((OrderAheadActivity) activity);
    }

    /**
     * Copies each listed column from the object. An absent key or JSON null becomes SQL null, a
     * Boolean stays a Boolean, and anything else is stored as its string, so "latitude": 42.5 is
     * stored as "42.5" and an object or array as its JSON text. Keys not in COLUMNS are dropped.
     */
    private static ContentValues toValues(final JSONObject json) {
        final ContentValues values = new ContentValues();
        for (final String column : COLUMNS) {
            final Object value = json.opt(column);
            if (null == value || JSONObject.NULL.equals(value)) {
                values.putNull(column);
            } else if (value instanceof Boolean) {
                values.put(column, (Boolean) value);
            } else {
                values.put(column, value.toString());
            }
        }
        return values;
    }
}
