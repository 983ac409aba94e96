package com.meldelia.levelup.core.net.request.factory;

import android.content.Context;
import android.location.Location;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.HttpMethod;
import com.meldelia.levelup.core.net.RequestParameterProvider;

import java.util.Map;

/**
 * Builds requests for a merchant's locations, nearest to the device first.
 */
public final class MerchantLocationListRequestFactory extends AbstractRequestFactory {

    @NonNull
    private final RequestParameterProvider mParameterProvider;

    private final long mMerchantId;

    @Nullable
    private final Location mDeviceLocation;

    /**
     * @param context the context.
     * @param accessTokenRetriever the access token retriever.
     * @param parameterProvider the default parameters.
     * @param merchantId the merchant's id.
     * @param deviceLocation where the device is, or null.
     */
    public MerchantLocationListRequestFactory(@NonNull final Context context,
            @NonNull final AccessTokenCacheRetriever accessTokenRetriever,
            @NonNull final RequestParameterProvider parameterProvider, final long merchantId,
            @Nullable final Location deviceLocation) {
        super(context, accessTokenRetriever);
        mParameterProvider = parameterProvider;
        mMerchantId = merchantId;
        mDeviceLocation = deviceLocation;
    }

    /**
     * @return a GET of {@code v15/merchants/<id>/locations}, with {@code lat} and {@code lng}
     * when the device location is known.
     */
    @NonNull
    public AbstractRequest newLocationListRequest() {
        final Map<String, String> query = mParameterProvider.getParams();
        if (mDeviceLocation != null) {
            query.put("lat", Double.toString(mDeviceLocation.getLatitude()));
            query.put("lng", Double.toString(mDeviceLocation.getLongitude()));
        }
        return request(HttpMethod.GET, "merchants/" + mMerchantId + "/locations", query, null);
    }
}
