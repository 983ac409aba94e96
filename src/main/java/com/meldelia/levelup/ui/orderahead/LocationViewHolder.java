/*
 * View holder for the completed order's location row: a non-clickable map with a marker, the name,
 * the street address, and phone and directions buttons. The map arrives asynchronously through
 * LocationMapCallback, and bind may run before or after that. Both paths therefore call updateMap,
 * which draws only once both the map and a location are present. Button taps go to
 * PhoneClickListener and DirectionsClickListener, which forward them to the adapter's action
 * listener.
 */
package com.meldelia.levelup.ui.orderahead;

import android.os.Looper;
import android.os.RemoteException;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapViewDelegate;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.meldelia.levelup.core.model.Location;
import com.meldelia.levelup.ui.R;
import com.meldelia.levelup.ui.util.ViewUtils;

final class LocationViewHolder extends RecyclerView.ViewHolder implements ItemBinder {

    final OrderAheadAdapter adapter;

    private final ImageButton phoneButton;
    private final TextView nameView;
    private final TextView addressView;

    /**
     * Null until LocationMapCallback delivers the map; it is set by the callback and read by
     * updateMap.
     */
    GoogleMap map;
    private Location location;

    @Override
    public void bind(ViewTyped viewTyped) {
        location = ((LocationItem) viewTyped).location;
        // Redraws at once if the map is already ready; otherwise the callback draws later using
        // this location.
        updateMap();

        phoneButton.setVisibility(TextUtils.isEmpty(location.getPhone())
            ? View.GONE
            : View.VISIBLE);

        nameView.setText(location.getName());
        addressView.setText(adapter.context
            .getString(
                R.string.levelup_order_ahead_completed_order_full_street_address_format,
                location.getStreetAddress(),
                location.getExtendedAddress()));
    }

    public LocationViewHolder(OrderAheadAdapter parent, ViewGroup viewParent) {
        super(LayoutInflater.from(viewParent.getContext())
            .inflate(R.layout.levelup_order_ahead_completed_order_location, viewParent, false));
        this.adapter = parent;

        MapView mapView = (MapView) ViewUtils.findView(
            itemView, R.id.levelup_order_ahead_completed_order_location_map);

        mapView.setClickable(false);

        if (parent.context.getResources().getBoolean(R.bool.levelup_is_google_maps_enabled)) {
            mapView.onCreate(null); // the map has to be created before it is requested
            LocationMapCallback callback = new LocationMapCallback(this, parent);
            // Must run on the main thread; otherwise this throws IllegalStateException and the
            // holder is never constructed.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalStateException("getMapAsync() must be called on the main thread");
            }
            // Registers the callback on the MapView delegate directly, immediately if its map
            // holder exists, otherwise by queuing it in pendingCallbacks.
            MapViewDelegate delegate = mapView.mDelegate;
            if (delegate.mapHolder != null) {
                delegate.mapHolder.getMapAsync(callback);
            } else {
                // keep the callback until the map delegate exists
                delegate.pendingCallbacks.add(callback);
            }
        } else {
            // With maps disabled by resources, the view becomes invisible rather than gone, so it
            // keeps its space in the layout.
            mapView.setVisibility(View.INVISIBLE);
        }

        phoneButton = (ImageButton) ViewUtils.findView(itemView,
            R.id.levelup_order_ahead_completed_order_location_phone);
        phoneButton.setOnClickListener(new PhoneClickListener(this, parent));

        ImageView directionsButton = (ImageView) ViewUtils.findView(itemView,
            R.id.levelup_order_ahead_completed_order_location_directions);
        directionsButton.setOnClickListener(new DirectionsClickListener(this, parent));

        nameView = (TextView) ViewUtils.findView(itemView, R.id.levelup_order_ahead_completed_order_location_name);
        addressView = (TextView) ViewUtils.findView(itemView,
            R.id.levelup_order_ahead_completed_order_location_full_street_address);
    }

    /* package */ void updateMap() {
        // Does nothing until the map is ready; clearing first removes the marker of any location
        // this recycled holder showed before.
        if (map != null) {
            try {
                // clear the map before adding the current location
                map.delegate.clear();
            } catch (RemoteException ex) {
                throw new RuntimeRemoteException(ex);
            }
            if (location != null) {
                // The local LatLng shadows the field, hence this.location for the coordinates.
                LatLng location = new LatLng(this.location.getLatitude(), this.location.getLongitude());
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position = location;
                map.addMarker(markerOptions);
                // Centers on the marker, then zooms to level 13 in a separate camera move.
                map.moveCamera(CameraUpdateFactory.newLatLng(location));
                map.moveCamera(CameraUpdateFactory.zoomTo(13.0F));
            }
        }
    }
}
