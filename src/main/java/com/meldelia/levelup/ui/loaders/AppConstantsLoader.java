/*
 * Fetches the app's constants with an authorized v15 GET of apps/ followed by the levelup_app_id
 * integer resource, and builds an AppConstants from the merchant_ids array and the id field.
 */
package com.meldelia.levelup.ui.loaders;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.core.model.AppConstants;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.ui.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the app's constants (its merchants, links and texts) from the API; null when they
 * can't be had.
 */
public final class AppConstantsLoader extends ApiLoader<AppConstants> {

    /**
     * @param context the context.
     */
    public AppConstantsLoader(@NonNull final Context context) {
        super(context);
    }

    @Override
    @Nullable
    AppConstants load() throws JSONException {
        final LevelUpResponse response = perform(get("apps/"
                + getContext().getResources().getInteger(R.integer.levelup_app_id)));
        final JSONObject json = response.data;
        // A non-OK status or an absent JSON body returns null, which ApiLoader delivers as the
        // result.
        if (!isOk(response) || json == null) {
            return null;
        }
        // A missing merchant_ids or a non-integer entry throws JSONException, which ApiLoader
        // turns into null; an empty array gives an empty ids array.
        final JSONArray merchantIds = json.getJSONArray("merchant_ids");
        final int[] ids = new int[merchantIds.length()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = merchantIds.getInt(i);
        }
        return new AppConstants(ids, json.getLong("id"));
    }
}
