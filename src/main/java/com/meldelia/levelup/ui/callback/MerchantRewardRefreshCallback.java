package com.meldelia.levelup.ui.callback;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.meldelia.levelup.core.net.LevelUpRequest;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.core.service.ContentProviderService;
import com.meldelia.levelup.core.storage.provider.MerchantRewardValues;
import com.meldelia.levelup.ui.fragment.InvalidResponseException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Stores the merchant rewards that a rewards request fetched, replacing the stored ones; the
 * rewards list loader shows them from there.
 */
public final class MerchantRewardRefreshCallback extends AbstractRetryingRefreshCallback {

    /**
     * The {@link Parcelable.Creator} for this class.
     */
    public static final Parcelable.Creator<MerchantRewardRefreshCallback> CREATOR =
            createCreator(MerchantRewardRefreshCallback.class);

    private static final String[] TEXT_COLUMNS = {
            "created_at", "description", "expires_at", "id", "source_campaign_id", "title",
            "value_remaining_amount"
    };

    private static final String[] BOOLEAN_COLUMNS = { "usable", "usable_as_credit", "usable_now" };

    /**
     * @param retry the rewards request, sent again if the server could not be reached.
     * @param name the callback's name.
     */
    public MerchantRewardRefreshCallback(@NonNull final LevelUpRequest retry,
            @NonNull final String name) {
        super(retry, name);
    }

    /**
     * @param in the parcel.
     */
    public MerchantRewardRefreshCallback(@NonNull final Parcel in) {
        super(in);
    }

    @Override
    @Nullable
    protected Parcelable processResponse(@NonNull final Context context,
            @NonNull final LevelUpResponse response)
            throws InvalidResponseException, JSONException {
        if (response.body == null) {
            throw new InvalidResponseException(response, null);
        }
        final JSONArray rewards = new JSONArray(response.body);
        final Uri uri = MerchantRewardValues.getUri(context);
        // One batch, in one transaction: answers handled at once can't interleave their rows.
        final ArrayList<ContentProviderOperation> operations =
                new ArrayList<ContentProviderOperation>();
        operations.add(ContentProviderOperation.newDelete(uri).build());
        for (int i = 0; i < rewards.length(); i++) {
            final JSONObject reward = rewards.getJSONObject(i);
            final ContentValues row = new ContentValues();
            for (final String column : TEXT_COLUMNS) {
                row.put(column, reward.isNull(column) ? null : reward.getString(column));
            }
            for (final String column : BOOLEAN_COLUMNS) {
                row.put(column, reward.optBoolean(column) ? 1 : 0);
            }
            operations.add(ContentProviderOperation.newInsert(uri).withValues(row).build());
        }
        ContentProviderService.applyBatch(context, uri.getAuthority(), operations, null);
        return null;
    }

    @Override
    protected void onResult(@NonNull final FragmentActivity activity,
            @Nullable final Parcelable result) {
        // Stored by processResponse; nothing more to hand on.
    }
}
