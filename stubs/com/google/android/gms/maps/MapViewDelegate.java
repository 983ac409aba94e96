// Stand-in for the lifecycle delegate of Google Maps' MapView: it holds the map once created, and
// the callbacks waiting for it until then.
package com.google.android.gms.maps;

import java.util.ArrayList;
import java.util.List;

public final class MapViewDelegate {
    /** Holds the created map. */
    public static final class MapHolder {
        private final GoogleMap map;

        MapHolder(GoogleMap map) {
            this.map = map;
        }

        /** The map exists, so the callback gets it at once. */
        public void getMapAsync(OnMapReadyCallback callback) {
            callback.onMapReady(map);
        }
    }

    /** The created map, null until MapView.onCreate. */
    public MapHolder mapHolder;
    /** Callbacks waiting for the map. */
    public final List<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();
}
