package com.meldelia.levelup.ui.loaders;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.core.net.LevelUpResponse;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.util.Locale;

/**
 * Fetches one representation of a campaign from the API (e.g. its visit-based status), as the
 * model class named after it ({@code RawVisitBasedStatusV1} for
 * {@code raw_visit_based_status_v1}), built from the JSON by its {@code (JSONObject)}
 * constructor; null when it can't be had.
 *
 * @param <T> the representation's model.
 */
public final class CampaignResourceLoader<T> extends ApiLoader<T> {

    @NonNull
    private final Class<T> type;

    private final int campaignId;

    /**
     * @param context the context.
     * @param type the representation's model class.
     * @param campaignId the campaign.
     */
    public CampaignResourceLoader(@NonNull final Context context, @NonNull final Class<T> type,
            final int campaignId) {
        super(context);
        this.type = type;
        this.campaignId = campaignId;
    }

    @Override
    @Nullable
    T load() throws JSONException {
        final String representation = type.getSimpleName()
                .replaceAll("([a-z])([A-Z])", "$1_$2").toLowerCase(Locale.US);
        final LevelUpResponse response =
                perform(get("campaigns/" + campaignId + '/' + representation));
        if (!isOk(response) || response.data == null) {
            return null;
        }
        try {
            return type.getConstructor(JSONObject.class).newInstance(response.data);
        } catch (final InvocationTargetException e) {
            if (e.getCause() instanceof JSONException) {
                throw (JSONException) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (final ReflectiveOperationException e) {
            throw new IllegalArgumentException(type + " needs a (JSONObject) constructor", e);
        }
    }
}
