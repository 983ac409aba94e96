/*
 * Loader callbacks that read the user's saved addresses of type DELIVERY from the user address
 * content provider. UserAddressCursorLoader parses the rows, and the list goes to the picker
 * fragment's adapter before the fragment is told the addresses are loaded.
 */
package com.meldelia.levelup.ui.fragment.orderahead;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.meldelia.levelup.core.model.UserAddress;
import com.meldelia.levelup.core.storage.provider.UserAddressProvider;

import java.util.List;

/**
 * Callbacks for retrieving delivery addresses from a cursor.
 */
final class DeliveryAddressLoaderCallbacks implements LoaderManager.LoaderCallbacks<List<UserAddress>> {

    /**
     * The owning fragment of this loader.
     */
    private final AbstractDeliveryAddressPickerFragment fragment;

    DeliveryAddressLoaderCallbacks(
            @NonNull final AbstractDeliveryAddressPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Loader<List<UserAddress>> onCreateLoader(final int id, @Nullable final Bundle args) {
        // The selection becomes "address_type = ?" with the single argument "DELIVERY", so the
        // query filters out other address types.
        return new UserAddressCursorLoader(this, fragment.mActivity, UserAddressProvider.getContentUri(fragment.mActivity),
                String.format("%s = ?", "address_type"),
                new String[] { UserAddress.AddressType.DELIVERY.name() });
    }

    @Override
    public void onLoaderReset(@NonNull final Loader<List<UserAddress>> loader) {
        // no-op
    }

    @Override
    public void onLoadFinished(@NonNull final Loader<List<UserAddress>> loader,
            @NonNull final List<UserAddress> addresses) {
        // With no adapter the result is dropped and onAddressesLoaded is not called.
        if (fragment.adapter != null) {
            fragment.adapter.setItems(addresses);
            fragment.onAddressesLoaded();
        }
    }
}
