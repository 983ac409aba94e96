// Stand-in for Google Maps' OnMapReadyCallback under its obfuscated name.
package com.google.android.gms.maps;

public interface p {
    /** onMapReady */
    void a(c map);
}
