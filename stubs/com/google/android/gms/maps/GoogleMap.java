// Stand-in for Google Maps' GoogleMap: keeps its markers and camera.
package com.google.android.gms.maps;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    /** The map delegate. */
    public final class Delegate {
        public void clear() throws RemoteException {
            markers.clear();
        }
    }

    public final Delegate delegate = new Delegate();
    public final List<MarkerOptions> markers = new ArrayList<>();
    public LatLng target;
    public float zoom = 2;
    private final UiSettings uiSettings = new UiSettings();

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Returns nothing; Google Maps returns the added Marker.
     */
    public void addMarker(MarkerOptions options) {
        markers.add(options);
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            target = update.target;
        }
        if (update.zoom != null) {
            zoom = update.zoom;
        }
    }
}
