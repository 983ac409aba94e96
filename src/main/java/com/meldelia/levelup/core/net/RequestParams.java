package com.meldelia.levelup.core.net;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meldelia.levelup.ui.R;

import java.util.Map;

/**
 * The query parameters every unauthenticated request carries.
 */
public final class RequestParams {

    private RequestParams() {
        throw new UnsupportedOperationException();
    }

    /**
     * Adds the app's id ({@code app_id}, from the {@code levelup_app_id} setting).
     *
     * @param context the context.
     * @param params the parameters to add to.
     */
    public static void addDefaultParams(@NonNull final Context context,
            @NonNull final Map<String, String> params) {
        params.put("app_id", Integer.toString(context.getResources().getInteger(R.integer.levelup_app_id)));
    }
}
