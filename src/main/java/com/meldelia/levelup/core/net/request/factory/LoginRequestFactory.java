package com.meldelia.levelup.core.net.request.factory;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.HttpMethod;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds log in requests, which give an access token.
 */
public final class LoginRequestFactory extends AbstractRequestFactory {

    /**
     * @param context the context.
     */
    public LoginRequestFactory(@NonNull final Context context) {
        super(context, null);
    }

    /**
     * @param email the user's email.
     * @param password the user's password.
     * @return a POST of {@code {"username", "password"}} to {@code v15/access_tokens}.
     */
    @NonNull
    public AbstractRequest buildLoginRequest(@NonNull final String email,
            @NonNull final String password) {
        try {
            return request(HttpMethod.POST, "access_tokens", null,
                    new JSONObject().put("username", email).put("password", password));
        } catch (final JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
