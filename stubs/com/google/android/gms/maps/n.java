// Stand-in for Google Maps' MapView delegate under its obfuscated name.
package com.google.android.gms.maps;

import java.util.ArrayList;
import java.util.List;

public final class n {
    /** Holds the created map. */
    public static final class MapHolder {
        private final c map;

        MapHolder(c map) {
            this.map = map;
        }

        /** getMapAsync: the map exists, so the callback gets it at once. */
        public void a(p callback) {
            callback.a(map);
        }
    }

    /** The created map, null until MapView.a(Bundle). */
    public MapHolder a;
    /** Callbacks waiting for the map. */
    public final List<p> e = new ArrayList<>();
}
