/*
 * Lists the user's delivery addresses for picking. onCreateView builds the adapter and click
 * listener, and onActivityCreated starts the addresses loader. onAddressesLoaded then switches
 * between the list and the empty text by whether the adapter holds rows. Subclasses receive the
 * chosen address through onAddressSelected.
 */
package com.meldelia.levelup.ui.fragment.orderahead;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.meldelia.levelup.core.model.UserAddress;
import com.meldelia.levelup.ui.R;
import com.meldelia.levelup.ui.orderahead.DeliveryAddressAdapter;
import com.meldelia.levelup.ui.util.RequestIdGenerator;

/**
 * Lists the user's delivery addresses for the user to pick one.
 */
public abstract class AbstractDeliveryAddressPickerFragment extends Fragment {

    /**
     * Static, so every instance of this fragment asks for the same loader id and can reconnect to
     * a loader that already exists.
     */
    private static final int sAddressesLoaderId = RequestIdGenerator.nextId();

    /* package */DeliveryAddressAdapter adapter;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.levelup_fragment_delivery_address_picker,
                container, false);
        final ListView listView = (ListView) view.findViewById(android.R.id.list);
        // A new adapter is made with each view, so the adapter field tracks the list of the
        // current view.
        adapter = new DeliveryAddressAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new DeliveryAddressClickListener(this));
        return view;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mActivity.setTitle(R.string.levelup_order_ahead_delivery_address_picker_title);
        // initLoader reuses an existing loader with this id instead of starting over, so a
        // recreated view gets the loaded addresses again.
        getLoaderManager().initLoader(sAddressesLoaderId, null, new DeliveryAddressLoaderCallbacks(this));
    }

    /**
     * Shows the list, or the empty text when there are no addresses.
     */
    /* package */final void onAddressesLoaded() {
        // A load can finish after the view is destroyed; there is then nothing to show or hide.
        if (null != getView()) {
            final boolean empty = adapter.isEmpty();
            getView().findViewById(android.R.id.list).setVisibility(empty ? View.GONE : View.VISIBLE);
            getView().findViewById(android.R.id.empty).setVisibility(empty ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * @param address the picked address.
     */
    public abstract void onAddressSelected(@NonNull UserAddress address);
}
