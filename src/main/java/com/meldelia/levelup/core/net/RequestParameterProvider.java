package com.meldelia.levelup.core.net;

import android.content.Context;
import android.support.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * Supplies the default query parameters ({@link RequestParams}) to request factories.
 */
public final class RequestParameterProvider {

    @NonNull
    private final Context mContext;

    /**
     * @param context the context.
     */
    public RequestParameterProvider(@NonNull final Context context) {
        mContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    /**
     * @return a new map holding the default parameters.
     */
    @NonNull
    public Map<String, String> getParams() {
        final Map<String, String> params = new HashMap<>();
        RequestParams.addDefaultParams(mContext, params);
        return params;
    }
}
