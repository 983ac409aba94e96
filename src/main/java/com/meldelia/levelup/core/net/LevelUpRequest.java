package com.meldelia.levelup.core.net;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import org.json.JSONObject;

import java.util.Map;

/**
 * A request to the API, either to an absolute URL handed out by the server or to
 * {@code apiVersion/endpoint} under the API base URL setting.
 */
public final class LevelUpRequest extends AbstractRequest {

    /**
     * Creator for the class.
     */
    public static final Parcelable.Creator<LevelUpRequest> CREATOR = new LevelUpRequestCreator();

    /**
     * Request an absolute URL with the token from a retriever.
     *
     * @param context the context.
     * @param method the HTTP method.
     * @param url the absolute URL.
     * @param retriever the access token retriever, or null for none.
     */
    public LevelUpRequest(@NonNull final Context context, @NonNull final HttpMethod method,
            @NonNull final Uri url, @Nullable final AccessTokenCacheRetriever retriever) {
        super(method, resolve(context, url.toString()), null, null, null, retriever);
    }

    /**
     * Request {@code apiVersion/endpoint} with the token from a retriever.
     *
     * @param context the context.
     * @param method the HTTP method.
     * @param apiVersion the API version, e.g. "v15".
     * @param endpoint the endpoint path under the version.
     * @param query the query parameters, or null.
     * @param body the JSON body, or null.
     * @param retriever the access token retriever, or null for none.
     */
    public LevelUpRequest(@NonNull final Context context, @NonNull final HttpMethod method,
            @NonNull final String apiVersion, @NonNull final String endpoint,
            @Nullable final Map<String, String> query, @Nullable final JSONObject body,
            @Nullable final AccessTokenCacheRetriever retriever) {
        super(method, resolve(context, path(apiVersion, endpoint, query)), toString(body), null,
                null, retriever);
    }

    /**
     * Request {@code apiVersion/endpoint} without an access token.
     *
     * @param context the context.
     * @param method the HTTP method.
     * @param apiVersion the API version, e.g. "v15".
     * @param endpoint the endpoint path under the version.
     * @param query the query parameters, or null.
     * @param body the JSON body, or null.
     */
    public LevelUpRequest(@NonNull final Context context, @NonNull final HttpMethod method,
            @NonNull final String apiVersion, @NonNull final String endpoint,
            @Nullable final Map<String, String> query, @Nullable final JSONObject body) {
        this(context, method, apiVersion, endpoint, query, body, null);
    }

    /**
     * Request an absolute URL with a given access token and headers.
     *
     * @param accessToken the access token, or null.
     * @param method the HTTP method.
     * @param url the absolute URL.
     * @param headers extra headers, or null.
     */
    public LevelUpRequest(@Nullable final String accessToken, @NonNull final HttpMethod method,
            @NonNull final Uri url, @Nullable final Map<String, String> headers) {
        super(method, url.toString(), null, headers, accessToken, null);
    }

    /**
     * Request {@code apiVersion/endpoint} with a given access token and headers; the URL is
     * resolved against the API base when performed.
     *
     * @param accessToken the access token, or null.
     * @param method the HTTP method.
     * @param apiVersion the API version, e.g. "v15".
     * @param endpoint the endpoint path under the version.
     * @param query the query parameters, or null.
     * @param body the JSON body, or null.
     * @param headers extra headers, or null.
     */
    public LevelUpRequest(@Nullable final String accessToken, @NonNull final HttpMethod method,
            @NonNull final String apiVersion, @NonNull final String endpoint,
            @Nullable final Map<String, String> query, @Nullable final JSONObject body,
            @Nullable final Map<String, String> headers) {
        super(method, path(apiVersion, endpoint, query), toString(body), headers, accessToken, null);
    }

    LevelUpRequest(@NonNull final Parcel in) {
        super(in);
    }

    @NonNull
    private static String path(@NonNull final String apiVersion, @NonNull final String endpoint,
            @Nullable final Map<String, String> query) {
        final Uri.Builder builder = new Uri.Builder().encodedPath(apiVersion + "/" + endpoint);
        if (query != null) {
            for (final Map.Entry<String, String> param : query.entrySet()) {
                builder.appendQueryParameter(param.getKey(), param.getValue());
            }
        }
        return builder.build().toString();
    }

    @Nullable
    private static String toString(@Nullable final JSONObject body) {
        return body == null ? null : body.toString();
    }
}
