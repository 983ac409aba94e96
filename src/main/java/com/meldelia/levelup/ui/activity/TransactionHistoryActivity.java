/*
 * Shows the stored orders in a list, newest first, and on a fresh start sends one GET to the v15
 * orders endpoint whose response is written into the order store. A CursorLoader over the
 * OrderValues URI feeds OrderHistoryCursorAdapter. OrderHistoryRefreshCallback stores each
 * returned order through OrderLoader and passes nothing back, leaving the loader's cursor to bring
 * the new rows to the list. Tapping a row opens ReceiptActivity for that order's uuid.
 */
package com.meldelia.levelup.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.meldelia.levelup.app.activity.base.BaseActivity;
import com.meldelia.levelup.core.model.factory.cursor.CursorUtils;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.HttpMethod;
import com.meldelia.levelup.core.net.LevelUpRequest;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.core.storage.provider.OrderValues;
import com.meldelia.levelup.ui.R;
import com.meldelia.levelup.ui.callback.AbstractRetryingRefreshCallback;
import com.meldelia.levelup.ui.fragment.InvalidResponseException;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;
import com.meldelia.levelup.ui.loaders.OrderLoader;
import com.meldelia.levelup.ui.util.RequestIdGenerator;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Lists the user's past orders, newest first, from the stored orders, which it refreshes from the
 * API; an order opens its receipt.
 */
public final class TransactionHistoryActivity extends BaseActivity
        implements LoaderManager.LoaderCallbacks<Cursor>, AdapterView.OnItemClickListener {

    /**
     * Drawn once from RequestIdGenerator when the class loads, so every instance in the process
     * uses the same loader id.
     */
    private static final int ORDERS_LOADER_ID = RequestIdGenerator.nextId();

    /**
     * Created in onCreate before initLoader, so the loader callbacks always find an adapter to
     * swap cursors into.
     */
    private OrderHistoryCursorAdapter adapter;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.levelup_title_transaction_history);
        setContentView(R.layout.levelup_activity_transaction_history);
        final ListView listView = (ListView) findViewById(android.R.id.list);
        adapter = new OrderHistoryCursorAdapter(this);
        listView.setAdapter(adapter);
        listView.setEmptyView(findViewById(android.R.id.empty));
        listView.setOnItemClickListener(this);
        // initLoader runs on every creation and reconnects to the existing loader after a
        // configuration change. The network refresh below runs only when there is no saved state,
        // so a rotation doesn't send the request again.
        getSupportLoaderManager().initLoader(ORDERS_LOADER_ID, null, this);
        if (savedInstanceState == null) {
            // The same request object is also handed to the callback, which keeps it so it can
            // send it again.
            final AbstractRequest request = new LevelUpRequest(this, HttpMethod.GET, "v15",
                    "orders", null, null, new AccessTokenCacheRetriever());
            LevelUpWorkerFragment.performRequestWithCallback(getSupportFragmentManager(), request,
                    new OrderHistoryRefreshCallback(request),
                    OrderValues.getUri(this), null, null);
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(final int id, final Bundle args) {
        // With no projection, selection or arguments, this returns every column of every stored
        // order, with the latest created_at as row 0.
        return new CursorLoader(this, OrderValues.getUri(this), null, null, null,
                "created_at DESC");
    }

    @Override
    public void onLoadFinished(final Loader<Cursor> loader, final Cursor cursor) {
        adapter.swapCursor(cursor);
    }

    @Override
    public void onLoaderReset(final Loader<Cursor> loader) {
        // Lets go of the cursor once the loader resets, so the adapter keeps no reference to it.
        adapter.swapCursor(null);
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position,
            final long id) {
        final Intent intent = new Intent(this, ReceiptActivity.class);
        // The adapter's item at the position is read as a cursor on that row, and its uuid column
        // names the receipt to open.
        ReceiptActivity.setExtras(intent,
                CursorUtils.getString((Cursor) adapter.getItem(position), "uuid"), false);
        startActivity(intent);
    }

    /**
     * Stores the user's orders that the order list request fetched; the history list shows them from
     * there.
     */
    static final class OrderHistoryRefreshCallback
            extends AbstractRetryingRefreshCallback {

        /**
         * A {@link Parcelable.Creator} for the class.
         */
        public static final Parcelable.Creator<OrderHistoryRefreshCallback>
                CREATOR = createCreator(OrderHistoryRefreshCallback.class);

        /**
         * @param retry the order list request, sent again if the server could not be reached.
         */
        OrderHistoryRefreshCallback(@NonNull final AbstractRequest retry) {
            super(retry, OrderHistoryRefreshCallback.class.getName());
        }

        /**
         * @param in the parcel.
         */
        OrderHistoryRefreshCallback(@NonNull final Parcel in) {
            super(in);
        }

        @Override
        @Nullable
        protected Parcelable processResponse(@NonNull final Context context,
                @NonNull final LevelUpResponse response)
                throws InvalidResponseException, JSONException {
            // Without a body there is no orders array to parse, so the response is reported as
            // invalid.
            if (response.body == null) {
                throw new InvalidResponseException(response, null);
            }
            // The body must be a JSON array of order objects; otherwise JSONArray or getJSONObject
            // throws JSONException, and orders stored before the failing element stay stored.
            final JSONArray orders = new JSONArray(response.body);
            for (int i = 0; i < orders.length(); i++) {
                OrderLoader.store(context, orders.getJSONObject(i));
            }
            // Nothing is passed on; the stored rows are the result.
            return null;
        }

        @Override
        protected void onResult(@NonNull final FragmentActivity activity,
                @Nullable final Parcelable result) {
            // Stored by processResponse; the history's loader sees the change.
        }
    }
}
