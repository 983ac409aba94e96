/*
 * Loader callbacks that GET the viewable form of the order from the order URL in the fragment's
 * mOrderStatus and hand it to the review screen. CompleteOrderLoaderCallbacks and
 * CompletedOrderLoaderCallbacks later read their completion URL from the viewable order stored
 * here. While the server answers PROCESSING, OrderStatusPollRunnable is posted on the fragment's
 * view to call restartCartLoader again.
 */
package com.meldelia.levelup.ui.fragment.orderahead;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.meldelia.levelup.core.model.orderahead.OrderAheadViewableOrder;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.HttpMethod;
import com.meldelia.levelup.core.net.LevelUpRequest;
import com.meldelia.levelup.core.net.ResponseStatus;
import com.meldelia.levelup.core.net.request.params.AccessTokenRequestParams;
import com.meldelia.levelup.core.net.request.params.AuthorizedRequestParams;
import com.meldelia.levelup.core.util.CoreUtils;
import com.meldelia.levelup.ui.loaders.request.OrderAheadViewableOrderLoader;
import com.meldelia.levelup.ui.loader.request.ResponseResult;

/**
 * Callbacks for polling for a viewable order.
 */
final class ViewableOrderLoaderCallbacks
        implements LoaderManager.LoaderCallbacks<ResponseResult<OrderAheadViewableOrder>> {

    /**
     * This field is package-visible because OrderStatusPollRunnable reads it to check the view and
     * restart.
     */
    final AbstractOrderAheadReviewOrderFragment fragment;

    ViewableOrderLoaderCallbacks(
            @NonNull final AbstractOrderAheadReviewOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Loader<ResponseResult<OrderAheadViewableOrder>> onCreateLoader(final int id,
            @Nullable final Bundle args) {
        final AuthorizedRequestParams authorizedRequestParams =
                new AccessTokenRequestParams(fragment.mActivity, new AccessTokenCacheRetriever());

        // SubmitOrderLoaderCallbacks sets mOrderStatus, and OrderItemsLoaderCallbacks clears it
        // when the cart changes. Creating this loader while it is cleared fails in checkNotNull.
        final String orderUrl = CoreUtils.checkNotNull(fragment.mOrderStatus).getOrderUrl();
        final LevelUpRequest viewableOrderRequest = new LevelUpRequest(
                authorizedRequestParams.accessToken, HttpMethod.GET, Uri.parse(orderUrl),
                authorizedRequestParams.headers);

        return new OrderAheadViewableOrderLoader(fragment.mActivity, viewableOrderRequest);
    }

    @Override
    public void onLoaderReset(final Loader<ResponseResult<OrderAheadViewableOrder>> loader) {
        // No-op
    }

    /**
     * A viewable order is stored before the summary and submit state are refreshed. Without one,
     * PROCESSING loads the viewable order again 500 ms later, and any other status shows an error.
     */
    @Override
    public void onLoadFinished(@NonNull final Loader<ResponseResult<OrderAheadViewableOrder>> loader,
            @NonNull final ResponseResult<OrderAheadViewableOrder> responseResult) {
        final OrderAheadViewableOrder viewableOrder = responseResult.data;
        if (viewableOrder != null) {
            fragment.mViewableOrder = viewableOrder;
            fragment.updateOrderSummary();
            fragment.updateSubmitEnabled();
        } else {
            if (responseResult.response.status == ResponseStatus.PROCESSING) {
                // The view must exist when a PROCESSING answer arrives, or checkNotNull fails; the
                // runnable checks the view again when it runs 500 ms later. Example: three
                // PROCESSING answers in a row give three posts, about 1.5 s of polling.
                CoreUtils.checkNotNull(fragment.getView()).postDelayed(new OrderStatusPollRunnable(this), 500);
            } else {
                fragment.showError();
            }
        }
    }
}
