package com.meldelia.levelup.core.net.request.factory;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.HttpMethod;

/**
 * Builds requests for the user's payment method.
 */
public final class PaymentMethodRequestFactory extends AbstractRequestFactory {

    /**
     * @param context the context.
     * @param accessTokenRetriever the access token retriever.
     */
    public PaymentMethodRequestFactory(@NonNull final Context context,
            @NonNull final AccessTokenCacheRetriever accessTokenRetriever) {
        super(context, accessTokenRetriever);
    }

    /**
     * @return a GET of {@code v15/payment_method}.
     */
    @NonNull
    public AbstractRequest newPaymentMethodRequest() {
        return request(HttpMethod.GET, "payment_method", null, null);
    }
}
