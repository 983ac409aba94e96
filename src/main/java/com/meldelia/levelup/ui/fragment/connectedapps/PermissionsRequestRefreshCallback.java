/*
 * Turns a permissions-request response into a Bundle holding the app name, the permission
 * descriptions and, when present, the granted token. It then hands that Bundle to the permissions
 * fragment found by its class-name tag. The same callback serves both fetching and accepting, and
 * the fragment tells the two apart by whether the token key is set. Instances cross process
 * boundaries through CREATOR and the Parcel constructor.
 */
package com.meldelia.levelup.ui.fragment.connectedapps;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.ui.callback.AbstractRetryingRefreshCallback;
import com.meldelia.levelup.ui.fragment.InvalidResponseException;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Reads a permissions request (fetched or accepted) into a {@link Bundle} and hands it to the
 * {@link AbstractPermissionsRequestFragment} of the activity.
 */
public final class PermissionsRequestRefreshCallback extends AbstractRetryingRefreshCallback {

    /**
     * The {@link Parcelable.Creator} for this class.
     */
    public static final Parcelable.Creator<PermissionsRequestRefreshCallback> CREATOR =
            createCreator(PermissionsRequestRefreshCallback.class);

    /** Bundle key: the requesting app's name. */
    static final String APP_NAME = "app_name";
    /** Bundle key: the descriptions of the requested permissions. */
    static final String PERMISSIONS = "permissions";
    /** Bundle key: the access token granted to the app, once accepted. */
    static final String TOKEN = "token";

    public PermissionsRequestRefreshCallback() {
        super(null, PermissionsRequestRefreshCallback.class.getName());
    }

    public PermissionsRequestRefreshCallback(@NonNull final Parcel in) {
        super(in);
    }

    @Override
    @NonNull
    protected Parcelable processResponse(@NonNull final Context context,
            @NonNull final LevelUpResponse response) throws InvalidResponseException, JSONException {
        // Without a body there is nothing to read, so the response is reported as invalid instead
        // of processed.
        if (response.data == null) {
            throw new InvalidResponseException(response, null);
        }
        // Each array element must be an object with a description, and a missing key throws
        // JSONException, so one bad entry fails the whole response. For example, two entries give
        // a two-element descriptions array in the same order.
        final JSONArray permissions = response.data.getJSONArray(PERMISSIONS);
        final String[] descriptions = new String[permissions.length()];
        for (int i = 0; i < descriptions.length; i++) {
            descriptions[i] = permissions.getJSONObject(i).getString("description");
        }
        final Bundle request = new Bundle();
        request.putString(APP_NAME, response.data.getString(APP_NAME));
        request.putStringArray(PERMISSIONS, descriptions);
        // The null fallback leaves the token unset for a plain fetch, which keeps the fragment
        // from treating the request as granted.
        request.putString(TOKEN, response.data.optString(TOKEN, null));
        return request;
    }

    @Override
    protected void onResult(@NonNull final FragmentActivity activity, @Nullable final Parcelable result) {
        final AbstractPermissionsRequestFragment fragment = (AbstractPermissionsRequestFragment)
                activity.getSupportFragmentManager().findFragmentByTag(AbstractPermissionsRequestFragment.class.getName());
        // If the fragment is no longer added, or no result was produced, the result is dropped.
        if (fragment != null && result != null) {
            fragment.onRequestLoaded((Bundle) result);
        }
    }
}
