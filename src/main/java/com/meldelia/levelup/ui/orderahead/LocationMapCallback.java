/*
 * When the Google map is ready, disables its toolbar, gives the map to the owning
 * LocationViewHolder and calls its updateMap.
 */
package com.meldelia.levelup.ui.orderahead;

import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.RuntimeRemoteException;

final class LocationMapCallback implements OnMapReadyCallback {

    final LocationViewHolder holder;
    final OrderAheadAdapter adapter;

    LocationMapCallback(LocationViewHolder holder, OrderAheadAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onMapReady(GoogleMap map) {
        UiSettings uiSettings = map.getUiSettings();
        try {
            // A RemoteException from the delegate is rethrown unchecked as RuntimeRemoteException.
            uiSettings.delegate.setMapToolbarEnabled(false);
        } catch (RemoteException ex) {
            throw new RuntimeRemoteException(ex);
        }

        // Must come before updateMap, which does nothing while map is null.
        holder.map = map;
        holder.updateMap();
    }
}
