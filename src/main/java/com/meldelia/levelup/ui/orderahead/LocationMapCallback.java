package com.meldelia.levelup.ui.orderahead;

import android.os.RemoteException;

final class LocationMapCallback implements com.google.android.gms.maps.p {

    final LocationViewHolder holder;
    final OrderAheadAdapter adapter;

    LocationMapCallback(LocationViewHolder holder, OrderAheadAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void a(com.google.android.gms.maps.c map) {
        // Runs once the map is available; settings are applied before the map is handed to the
        // holder.
        com.google.android.gms.maps.y uiSettings = map.a();
        try {
            uiSettings.a.j(false);
        } catch (RemoteException ex) {
            throw new com.google.android.gms.maps.model.e(ex);
        }

        holder.map = map;
        // Draws whatever location the holder was bound to before the map arrived.
        holder.updateMap();
    }
}
