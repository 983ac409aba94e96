/*
 * Sends a request over HttpURLConnection on the calling thread and turns the reply into a
 * LevelUpResponse. perform resolves the URL, sets headers, the access token and any JSON body, and
 * then reads the input or error stream depending on the status code. toResponse parses a JSON
 * object body and its errors, and statusOf maps the code to a status. An IOException or
 * RequestException becomes an ERROR_NETWORK response with no body. A single shared instance is
 * created lazily.
 */
package com.meldelia.levelup.core.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.core.model.Error;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Sends requests over HTTP, synchronously, and maps the answers to {@link LevelUpResponse}s:
 * 202 to {@link ResponseStatus#PROCESSING}, other 2xx to {@link ResponseStatus#OK}, failures to
 * an error status with the errors given in the body ({@code {"errors": [{"code", "message"}]}}).
 */
public final class RequestPerformer {

    /**
     * Volatile, so that the double-checked read in getInstance sees a fully built instance.
     */
    private static volatile RequestPerformer sInstance;

    @NonNull
    private final Context mContext;

    private RequestPerformer(@NonNull final Context context) {
        mContext = context;
    }

    /**
     * @param context any context; its application context is kept.
     * @return the performer.
     */
    @NonNull
    public static RequestPerformer getInstance(@NonNull final Context context) {
        // The field is read once outside the lock. Only the first caller's context is used;
        // contexts passed later are ignored.
        RequestPerformer instance = sInstance;
        if (instance == null) {
            synchronized (RequestPerformer.class) {
                instance = sInstance;
                if (instance == null) {
                    final Context app = context.getApplicationContext();
                    // Falls back to the given context when getApplicationContext returns null.
                    instance = new RequestPerformer(app == null ? context : app);
                    sInstance = instance;
                }
            }
        }
        return instance;
    }

    /**
     * Sends the request and waits for the answer. Call off the main thread.
     *
     * @param request the request.
     * @return the response, never null.
     */
    @NonNull
    public LevelUpResponse perform(@NonNull final AbstractRequest request) {
        HttpURLConnection connection = null;
        try {
            // Absolute URLs pass through resolve unchanged. Relative ones, such as those from the
            // token-and-path LevelUpRequest constructor, get the base URL added here. A bad base
            // setting throws RequestException, which is caught below.
            connection = (HttpURLConnection) new URL(AbstractRequest.resolve(mContext, request.url))
                    .openConnection();
            connection.setRequestMethod(request.method.name());
            // Timeouts are in milliseconds: 15 s to connect and 30 s per read. When one expires an
            // IOException is thrown, which gives ERROR_NETWORK.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setRequestProperty("Accept", "application/json");
            // Request headers are set after Accept, so a header with the same name replaces it.
            // Authorization and Content-Type below likewise replace same-named request headers.
            for (final Map.Entry<String, String> header : request.headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            final String token = request.getAccessToken(mContext);
            if (token != null) {
                // Sent as "token " followed by the token. No header is sent when there is neither
                // a given token nor a cached one.
                connection.setRequestProperty("Authorization", "token " + token);
            }
            if (request.body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                final OutputStream out = connection.getOutputStream();
                // The body is written as UTF-8, and the stream is closed before the response code
                // is read.
                out.write(request.body.getBytes(StandardCharsets.UTF_8));
                out.close();
            }
            final int code = connection.getResponseCode();
            // For codes 400 and up getInputStream throws, so the error stream is read instead. The
            // error stream may be null, and read turns that into a null body.
            return toResponse(code, read(code < 400 ? connection.getInputStream()
                    : connection.getErrorStream()));
        } catch (final IOException | RequestException e) {
            return new LevelUpResponse(null, null, new ArrayList<Error>(),
                    ResponseStatus.ERROR_NETWORK);
        } finally {
            if (connection != null) {
                // Runs on success and failure alike.
                connection.disconnect();
            }
        }
    }

    @NonNull
    private static LevelUpResponse toResponse(final int code, @Nullable final String body) {
        JSONObject data = null;
        final List<Error> errors = new ArrayList<>();
        // Only a body whose trimmed text starts with "{" is parsed. Arrays, plain text and null
        // leave data null.
        if (body != null && body.trim().startsWith("{")) {
            try {
                data = new JSONObject(body);
                final JSONArray list = data.optJSONArray("errors");
                // Errors are collected only for codes 400 and up, so a 2xx body with an errors
                // array still gives an empty list. A missing code becomes "" and a missing message
                // becomes null.
                for (int i = 0; code >= 400 && list != null && i < list.length(); i++) {
                    final JSONObject error = list.getJSONObject(i);
                    errors.add(new Error(error.optString("code"),
                            error.optString("message", null)));
                }
            } catch (final JSONException e) {
                // If the body fails to parse, or an errors entry is not an object, data is
                // dropped. Errors already added stay in the list.
                data = null;
            }
        }
        return new LevelUpResponse(body, data, errors, statusOf(code));
    }

    @NonNull
    private static ResponseStatus statusOf(final int code) {
        // Checked before the 2xx range so that 202 maps to PROCESSING, not OK. For example, 204
        // gives OK, 422 gives ERROR_BAD_REQUEST, and 403 or any 3xx code gives ERROR_UNKNOWN.
        if (code == HttpURLConnection.HTTP_ACCEPTED) {
            return ResponseStatus.PROCESSING;
        } else if (code >= 200 && code < 300) {
            return ResponseStatus.OK;
        } else if (code == 400 || code == 422) {
            return ResponseStatus.ERROR_BAD_REQUEST;
        } else if (code == HttpURLConnection.HTTP_UNAUTHORIZED) {
            return ResponseStatus.ERROR_LOGIN_REQUIRED;
        } else if (code == HttpURLConnection.HTTP_NOT_FOUND) {
            return ResponseStatus.ERROR_NOT_FOUND;
        } else if (code >= 500) {
            return ResponseStatus.ERROR_SERVER;
        }
        return ResponseStatus.ERROR_UNKNOWN;
    }

    @Nullable
    private static String read(@Nullable final InputStream in) throws IOException {
        if (in == null) {
            return null;
        }
        try {
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            final byte[] buffer = new byte[8192];
            for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
            // An empty body gives null rather than "", so the response treats it as having no
            // body.
            return out.size() == 0 ? null : out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
