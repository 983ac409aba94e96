/*
 * Loader callbacks that send the review fragment's cart to the server and record the order status
 * it returns. The order is built from cartItems, the fragment's configuration, its selected
 * location and its delivery address id. It is then serialized to JSON and POSTed to
 * order_ahead/orders under v15 with the user's access token. A returned status is stored in
 * mOrderStatus before the fragment's cart loader is restarted; a failure leads to either the
 * cart-invalid callback or the generic error.
 */
package com.meldelia.levelup.ui.fragment.orderahead;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.meldelia.levelup.core.model.factory.json.OrderAheadOrderJsonFactory;
import com.meldelia.levelup.core.model.orderahead.OrderAheadOrder;
import com.meldelia.levelup.core.model.orderahead.OrderAheadOrderStatus;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.HttpMethod;
import com.meldelia.levelup.core.net.LevelUpRequest;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.core.net.request.params.AccessTokenRequestParams;
import com.meldelia.levelup.core.net.request.params.AuthorizedRequestParams;
import com.meldelia.levelup.core.util.CoreUtils;
import com.meldelia.levelup.ui.loaders.request.OrderAheadOrderStatusLoader;
import com.meldelia.levelup.ui.loader.request.ResponseResult;
import com.meldelia.levelup.ui.util.ErrorCode;

import java.util.Locale;

/**
 * Callbacks for POSTing the current order to the server to refresh the local representation of
 * the order.
 */
final class SubmitOrderLoaderCallbacks
        implements LoaderManager.LoaderCallbacks<ResponseResult<OrderAheadOrderStatus>> {

    /**
     * The owning fragment of this loader.
     */
    private final AbstractOrderAheadReviewOrderFragment fragment;

    SubmitOrderLoaderCallbacks(
            @NonNull final AbstractOrderAheadReviewOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Loader<ResponseResult<OrderAheadOrderStatus>> onCreateLoader(final int id,
            @Nullable final Bundle args) {

        // cartItems must be set before this loader starts, as OrderItemsLoaderCallbacks does just
        // before restarting it; otherwise checkNotNull fails.
        final OrderAheadOrder orderAheadOrder = AbstractOrderAheadReviewOrderFragment
                .buildOrder(CoreUtils.checkNotNull(fragment.cartItems), fragment.getConfiguration(),
                        fragment.getSelectedLocation(), fragment.getDeliveryAddressId());

        final AuthorizedRequestParams authorizedRequestParams =
                new AccessTokenRequestParams(fragment.mActivity, new AccessTokenCacheRetriever());

        final LevelUpRequest orderStatusRequest = new LevelUpRequest(
                authorizedRequestParams.accessToken, HttpMethod.POST, "v15",
                "order_ahead/orders", null,
                new OrderAheadOrderJsonFactory().toRequestSerializer(orderAheadOrder),
                authorizedRequestParams.headers);

        return new OrderAheadOrderStatusLoader(fragment.mActivity, orderStatusRequest);
    }

    @Override
    public void onLoaderReset(final Loader<ResponseResult<OrderAheadOrderStatus>> loader) {
        // No-op
    }

    @Override
    public void onLoadFinished(@NonNull final Loader<ResponseResult<OrderAheadOrderStatus>> loader,
            @NonNull final ResponseResult<OrderAheadOrderStatus> responseResult) {
        final OrderAheadOrderStatus orderStatus = responseResult.data;
        if (orderStatus != null) {
            // The status is stored first because ViewableOrderLoaderCallbacks builds its request
            // from mOrderStatus through checkNotNull.
            fragment.mOrderStatus = orderStatus;
            AbstractOrderAheadReviewOrderFragment.restartCartLoader(fragment);
        } else {
            boolean isCartInvalid = false;
            final LevelUpResponse response = responseResult.response;
            // Only the first error is examined. Its code must equal the lowercased enum name,
            // "cart_invalid"; a code of "CART_INVALID" does not match because equals is
            // case-sensitive. Locale.US keeps the lowercasing the same in every device locale.
            if (response.hasErrors()) {
                final com.meldelia.levelup.core.model.Error error = response.errors.get(0);

                isCartInvalid = ErrorCode.CART_INVALID.name()
                        .toLowerCase(Locale.US).equals(error.getCode());
            }

            // A response with no data and no errors, or with any other first error code, falls
            // through to showError.
            if (isCartInvalid) {
                fragment.onCartInvalid();
            } else {
                fragment.showError();
            }
        }
    }
}
