package com.meldelia.levelup.ui.activity;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.meldelia.levelup.core.model.UserAddress;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.core.service.ContentProviderService;
import com.meldelia.levelup.core.storage.provider.UserAddressProvider;
import com.meldelia.levelup.ui.callback.AbstractRetryingRefreshCallback;
import com.meldelia.levelup.ui.fragment.InvalidResponseException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Stores the user's addresses that the address list request fetched; the delivery address picker
 * shows them from there.
 */
final class UserAddressListRefreshCallback extends AbstractRetryingRefreshCallback {

    /**
     * A {@link Parcelable.Creator} for the class.
     */
    public static final Parcelable.Creator<UserAddressListRefreshCallback> CREATOR =
            createCreator(UserAddressListRefreshCallback.class);

    /**
     * The columns of the user_addresses table besides the type, named as in the response.
     */
    private static final String[] COLUMNS = { "extended_address", "id", "latitude", //$NON-NLS-1$
            "locality", "longitude", "postal_code", "region", "street_address" }; //$NON-NLS-1$

    /**
     * @param retry the address list request, sent again if the server could not be reached.
     */
    UserAddressListRefreshCallback(@NonNull final AbstractRequest retry) {
        super(retry, UserAddressListRefreshCallback.class.getName());
    }

    /**
     * @param in the parcel.
     */
    UserAddressListRefreshCallback(@NonNull final Parcel in) {
        super(in);
    }

    @Override
    @Nullable
    protected Parcelable processResponse(@NonNull final Context context,
            @NonNull final LevelUpResponse response)
            throws InvalidResponseException, JSONException {
        if (null == response.body) {
            throw new InvalidResponseException(response, null);
        }
        final JSONArray array = new JSONArray(response.body);
        final Uri uri = UserAddressProvider.getContentUri(context);
        final ArrayList<ContentProviderOperation> operations =
                new ArrayList<ContentProviderOperation>();
        for (int i = 0; i < array.length(); i++) {
            final JSONObject json = array.getJSONObject(i);
            final ContentValues values = new ContentValues();
            for (final String column : COLUMNS) {
                values.put(column, json.isNull(column) ? null : json.getString(column));
            }
            // The type is stored by its constant's name.
            values.put("address_type", UserAddress.AddressType.valueOf( //$NON-NLS-1$
                    json.getString("address_type").toUpperCase(Locale.US)).name()); //$NON-NLS-1$
            operations.add(ContentProviderOperation.newInsert(uri).withValues(values).build());
        }
        ContentProviderService.applyBatch(context, uri.getAuthority(), operations, null);
        return null;
    }

    @Override
    protected void onResult(@NonNull final FragmentActivity activity,
            @Nullable final Parcelable result) {
        // Stored by processResponse; the picker's loader sees the change.
    }
}
