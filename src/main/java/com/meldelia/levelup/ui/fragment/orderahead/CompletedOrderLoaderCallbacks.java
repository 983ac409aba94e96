/*
 * Loader callbacks that GET the completion URL of the fragment's viewable order and wait for a
 * final answer. A PROCESSING response schedules CompletedOrderPollRunnable on the fragment's view
 * 500 ms later, which calls restartViewableOrderLoader while the view still exists, so polling
 * repeats until another status comes back. A final response closes the progress dialog and then
 * either stores the completed order and posts a cart update, or shows the error.
 */
package com.meldelia.levelup.ui.fragment.orderahead;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.meldelia.levelup.core.model.orderahead.OrderAheadCompletedOrder;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.HttpMethod;
import com.meldelia.levelup.core.net.LevelUpRequest;
import com.meldelia.levelup.core.net.ResponseStatus;
import com.meldelia.levelup.core.net.request.params.AccessTokenRequestParams;
import com.meldelia.levelup.core.net.request.params.AuthorizedRequestParams;
import com.meldelia.levelup.core.util.CoreUtils;
import com.meldelia.levelup.ui.loaders.request.OrderAheadCompletedOrderLoader;
import com.meldelia.levelup.ui.loader.request.ResponseResult;

/**
 * Callbacks for retrieving the completed order, polling again while it is still processing.
 */
final class CompletedOrderLoaderCallbacks implements
        LoaderManager.LoaderCallbacks<ResponseResult<OrderAheadCompletedOrder>> {

    /**
     * The owning fragment of this loader.
     */
    final AbstractOrderAheadReviewOrderFragment fragment;

    /**
     * Initialize a new {@link CompletedOrderLoaderCallbacks}.
     *
     * @param fragment for the new loader
     */
    CompletedOrderLoaderCallbacks(@NonNull final AbstractOrderAheadReviewOrderFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public Loader<ResponseResult<OrderAheadCompletedOrder>> onCreateLoader(final int id,
            @Nullable final Bundle args) {
        final AuthorizedRequestParams authorizedRequestParams = new AccessTokenRequestParams(fragment.mActivity,
                new AccessTokenCacheRetriever());

        // This is the same URL that CompleteOrderLoaderCallbacks POSTs to, read here with GET.
        // mViewableOrder must be non-null when the loader is created, or checkNotNull fails.
        final String orderCompletionUrl =
                CoreUtils.checkNotNull(fragment.mViewableOrder).getOrderCompletionUrl();
        final LevelUpRequest viewableOrderRequest = new LevelUpRequest(
                authorizedRequestParams.accessToken, HttpMethod.GET, Uri.parse(orderCompletionUrl),
                authorizedRequestParams.headers);

        return new OrderAheadCompletedOrderLoader(fragment.mActivity, viewableOrderRequest);
    }

    @Override
    public void onLoaderReset(@NonNull final Loader<ResponseResult<OrderAheadCompletedOrder>> loader) {
        // No-op
    }

    @Override
    public void onLoadFinished(@NonNull final Loader<ResponseResult<OrderAheadCompletedOrder>> loader, @NonNull final ResponseResult<OrderAheadCompletedOrder> responseResult) {
        // Only PROCESSING keeps polling, and the progress dialog stays open meanwhile; every other
        // status, success or failure, falls to the else branch. Example: PROCESSING, PROCESSING,
        // then a result with data gives two delayed polls, then one dismissal and one cart update.
        if (responseResult.response.status == ResponseStatus.PROCESSING) {
            final Runnable delayPollRunnable = new CompletedOrderPollRunnable(this);
            // checkNotNull fails here if getView() is null when a PROCESSING response arrives.
            CoreUtils.checkNotNull(fragment.getView()).postDelayed(delayPollRunnable, 500);
        } else {
            AbstractOrderAheadReviewOrderFragment.dismissProgressDialog(fragment);

            final OrderAheadCompletedOrder completedOrder = responseResult.data;
            if (completedOrder != null) {
                // OrderCompletedRunnable reads fragment.completedOrder, so the field is set before
                // completion is scheduled.
                fragment.completedOrder = completedOrder;
                AbstractOrderAheadReviewOrderFragment.postUpdateCart(fragment);
            } else {
                // A final status with no data, such as an error response, ends polling and reports
                // the failure.
                fragment.showError();
            }
        }
    }
}
