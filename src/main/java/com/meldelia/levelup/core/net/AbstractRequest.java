package com.meldelia.levelup.core.net;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.ui.R;

import java.util.HashMap;
import java.util.Map;

/**
 * An HTTP request to the API: method, URL (absolute, or relative to the API base URL setting
 * {@code levelup_api_base_url}), JSON body, headers and the access token (given, or fetched from
 * the cache by a retriever when the request is performed).
 */
public abstract class AbstractRequest implements Parcelable {

    @NonNull
    final HttpMethod method;

    @NonNull
    final String url;

    @Nullable
    final String body;

    @NonNull
    final Map<String, String> headers;

    @Nullable
    final String accessToken;

    @Nullable
    final AccessTokenCacheRetriever retriever;

    AbstractRequest(@NonNull final HttpMethod method, @NonNull final String url,
            @Nullable final String body, @Nullable final Map<String, String> headers,
            @Nullable final String accessToken, @Nullable final AccessTokenCacheRetriever retriever) {
        this.method = method;
        this.url = url;
        this.body = body;
        this.headers = headers == null ? new HashMap<String, String>() : new HashMap<>(headers);
        this.accessToken = accessToken;
        this.retriever = retriever;
    }

    AbstractRequest(@NonNull final Parcel in) {
        this(HttpMethod.valueOf(in.readString()), in.readString(), in.readString(), readMap(in),
                in.readString(), retrieverOf(in.readString()));
    }

    /**
     * @return the request's URL; absolute unless it was built without a {@link Context}.
     */
    @NonNull
    public final Uri getUrl() {
        return Uri.parse(url);
    }

    /**
     * Resolves a URL against the API base URL setting.
     *
     * @param context the context to read the setting from.
     * @param url an absolute URL, or a path relative to the API base.
     * @return the absolute URL.
     * @throws RequestException if the setting is not an http(s) URL.
     */
    @NonNull
    static String resolve(@NonNull final Context context, @NonNull final String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        final String base = context.getString(R.string.levelup_api_base_url);
        if (!base.startsWith("http://") && !base.startsWith("https://")) {
            throw new RequestException("levelup_api_base_url is not an http(s) URL: " + base);
        }
        return (base.endsWith("/") ? base : base + "/") + url;
    }

    /**
     * @return the access token to send, or null.
     */
    @Nullable
    final String getAccessToken(@NonNull final Context context) {
        return accessToken != null ? accessToken
                : retriever != null ? retriever.getAccessToken(context) : null;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(@NonNull final Parcel dest, final int flags) {
        dest.writeString(method.name());
        dest.writeString(url);
        dest.writeString(body);
        dest.writeInt(headers.size());
        for (final Map.Entry<String, String> header : headers.entrySet()) {
            dest.writeString(header.getKey());
            dest.writeString(header.getValue());
        }
        dest.writeString(accessToken);
        dest.writeString(retriever == null ? null : retriever.getClass().getName());
    }

    @NonNull
    private static Map<String, String> readMap(@NonNull final Parcel in) {
        final Map<String, String> map = new HashMap<>();
        for (int i = in.readInt(); i > 0; i--) {
            map.put(in.readString(), in.readString());
        }
        return map;
    }

    @Nullable
    private static AccessTokenCacheRetriever retrieverOf(@Nullable final String className) {
        try {
            return className == null ? null
                    : (AccessTokenCacheRetriever) Class.forName(className).newInstance();
        } catch (final ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String toString() {
        return method + " " + url;
    }
}
