package com.meldelia.levelup.core.net.request.factory;

import android.content.Context;
import android.location.Location;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.HttpMethod;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds user requests.
 */
public final class UserRequestFactory extends AbstractRequestFactory {

    /**
     * @param context the context.
     * @param accessTokenRetriever the access token retriever, or null.
     */
    public UserRequestFactory(@NonNull final Context context,
            @Nullable final AccessTokenCacheRetriever accessTokenRetriever) {
        super(context, accessTokenRetriever);
    }

    /**
     * @param firstName the first name.
     * @param lastName the last name.
     * @param email the email.
     * @param password the password.
     * @param location where the user is, or null.
     * @return a POST of the new user to {@code v15/users}.
     */
    @NonNull
    public AbstractRequest buildRegisterRequest(@NonNull final String firstName,
            @NonNull final String lastName, @NonNull final String email,
            @NonNull final String password, @Nullable final Location location) {
        try {
            final JSONObject user = new JSONObject().put("first_name", firstName)
                    .put("last_name", lastName).put("email", email).put("password", password);
            if (location != null) {
                user.put("latitude", location.getLatitude()).put("longitude", location.getLongitude());
            }
            return request(HttpMethod.POST, "users", null, user);
        } catch (final JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * @return a GET of the user's addresses, {@code v15/user_addresses}.
     */
    @NonNull
    public AbstractRequest newUserAddressListRequest() {
        return request(HttpMethod.GET, "user_addresses", null, null); //$NON-NLS-1$
    }
}
