// Stand-in for Google Maps' GoogleMap under its obfuscated name: keeps its markers and camera.
package com.google.android.gms.maps;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class c {
    /** The map delegate. */
    public final class Delegate {
        /** clear */
        public void e() throws RemoteException {
            markers.clear();
        }
    }

    public final Delegate a = new Delegate();
    public final List<MarkerOptions> markers = new ArrayList<>();
    public LatLng target;
    public float zoom = 2;
    private final y uiSettings = new y();

    /** getUiSettings */
    public y a() {
        return uiSettings;
    }

    /** addMarker */
    public void a(MarkerOptions options) {
        markers.add(options);
    }

    /** moveCamera */
    public void a(CameraUpdate update) {
        if (update.target != null) {
            target = update.target;
        }
        if (update.zoom != null) {
            zoom = update.zoom;
        }
    }
}
