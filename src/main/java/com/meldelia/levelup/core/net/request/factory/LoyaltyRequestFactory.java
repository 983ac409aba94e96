package com.meldelia.levelup.core.net.request.factory;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.HttpMethod;

/**
 * Builds requests for the user's loyalty at a merchant ({@code v15/merchants/<id>/loyalty}).
 */
public final class LoyaltyRequestFactory extends AbstractRequestFactory {

    /**
     * @param context the context.
     * @param accessTokenRetriever the access token retriever.
     */
    public LoyaltyRequestFactory(@NonNull final Context context,
            @NonNull final AccessTokenCacheRetriever accessTokenRetriever) {
        super(context, accessTokenRetriever);
    }

    /**
     * @param merchantId the merchant's id.
     * @return the loyalty request.
     */
    @NonNull
    public AbstractRequest newLoyaltyRequest(final int merchantId) {
        return buildGetMerchantLoyaltyRequest(Long.valueOf(merchantId));
    }

    /**
     * @param merchantId the merchant's id.
     * @return the loyalty request.
     */
    @NonNull
    public AbstractRequest buildGetMerchantLoyaltyRequest(@NonNull final Long merchantId) {
        return request(HttpMethod.GET, "merchants/" + merchantId + "/loyalty", null, null);
    }
}
