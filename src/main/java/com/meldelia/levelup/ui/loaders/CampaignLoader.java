/*
 * Fetches one campaign with an authorized v15 GET of campaigns/ followed by its ID, and maps the
 * JSON onto a CampaignV15; a non-OK status or empty body gives null.
 */
package com.meldelia.levelup.ui.loaders;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.core.model.CampaignV15;
import com.meldelia.levelup.core.model.MonetaryValue;
import com.meldelia.levelup.core.net.LevelUpResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches a campaign from the API; null when it can't be had.
 */
public final class CampaignLoader extends ApiLoader<CampaignV15> {

    private final int campaignId;

    /**
     * @param context the context.
     * @param campaignId the campaign.
     */
    public CampaignLoader(@NonNull final Context context, final int campaignId) {
        super(context);
        this.campaignId = campaignId;
    }

    @Override
    @Nullable
    CampaignV15 load() throws JSONException {
        final LevelUpResponse response = perform(get("campaigns/" + campaignId));
        final JSONObject json = response.data;
        if (!isOk(response) || json == null) {
            return null;
        }
        // applies_to_all_merchants reads false when absent, and a missing or null sponsor becomes
        // null. Every other field is required, so a missing one throws JSONException, which
        // ApiLoader turns into a null result.
        return new CampaignV15(json.optBoolean("applies_to_all_merchants"),
                json.getString("campaign_type"), json.getString("confirmation_html"),
                json.getLong("id"), json.getString("name"), json.getString("offer_html"),
                json.isNull("sponsor") ? null : json.getString("sponsor"),
                new MonetaryValue(json.getLong("value_amount")));
    }
}
