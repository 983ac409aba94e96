/*
 * Loader callbacks that tell the server the order is finished by POSTing to the completion URL of
 * the fragment's current viewable order, using the user's access token and headers. The fragment
 * must already hold mViewableOrder when the loader is created. A response that carries a status
 * restarts the fragment's viewable-order loader. Any other result closes the progress dialog and
 * shows the fragment's error.
 */
package com.meldelia.levelup.ui.fragment.orderahead;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.meldelia.levelup.core.model.orderahead.OrderAheadOrderStatus;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.HttpMethod;
import com.meldelia.levelup.core.net.LevelUpRequest;
import com.meldelia.levelup.core.net.request.params.AccessTokenRequestParams;
import com.meldelia.levelup.core.net.request.params.AuthorizedRequestParams;
import com.meldelia.levelup.core.util.CoreUtils;
import com.meldelia.levelup.ui.loaders.request.OrderAheadOrderStatusLoader;
import com.meldelia.levelup.ui.loader.request.ResponseResult;

/**
 * Callbacks for triggering a POST to the completion URL, which signals to the server that the
 * client has completed the order.
 */
final class CompleteOrderLoaderCallbacks implements LoaderManager.LoaderCallbacks<ResponseResult<OrderAheadOrderStatus>> {

    /**
     * The owning fragment of this loader.
     */
    private final AbstractOrderAheadReviewOrderFragment fragment;

    /**
     * Initialize a new {@link CompleteOrderLoaderCallbacks}.
     *
     * @param fragment for the new loader
     */
    CompleteOrderLoaderCallbacks(@NonNull final AbstractOrderAheadReviewOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Loader<ResponseResult<OrderAheadOrderStatus>> onCreateLoader(final int id, @Nullable final Bundle args) {
        final AuthorizedRequestParams authorizedRequestParams =
                new AccessTokenRequestParams(fragment.mActivity, new AccessTokenCacheRetriever());

        // checkNotNull fails if mViewableOrder was cleared, as OrderItemsLoaderCallbacks does when
        // the cart changes, so this loader may only start after a viewable order has arrived.
        final String completionUrl =
                CoreUtils.checkNotNull(fragment.mViewableOrder).getOrderCompletionUrl();
        final LevelUpRequest levelUpRequest = new LevelUpRequest(authorizedRequestParams.accessToken,
                HttpMethod.POST, Uri.parse(completionUrl), authorizedRequestParams.headers);

        return new OrderAheadOrderStatusLoader(fragment.mActivity, levelUpRequest);
    }

    @Override
    public void onLoaderReset(final Loader<ResponseResult<OrderAheadOrderStatus>> loader) {
        // No-op
    }

    @Override
    public void onLoadFinished(final Loader<ResponseResult<OrderAheadOrderStatus>> loader,
            final ResponseResult<OrderAheadOrderStatus> responseResult) {
        final OrderAheadOrderStatus status = responseResult.data;

        // Only the presence of a status matters; its contents are not stored. On success the
        // progress dialog is left open, and it is dismissed here only on failure, before the error
        // is shown.
        if (status != null) {
            AbstractOrderAheadReviewOrderFragment.restartViewableOrderLoader(fragment);
        } else {
            AbstractOrderAheadReviewOrderFragment.dismissProgressDialog(fragment);
            fragment.showError();
        }
    }
}
