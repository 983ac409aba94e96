// Stand-in for Google Maps' CameraUpdateFactory under its obfuscated name.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class b {
    /** newLatLng */
    public static CameraUpdate a(LatLng target) {
        return new CameraUpdate(target, null);
    }

    /** zoomTo */
    public static CameraUpdate a(float zoom) {
        return new CameraUpdate(null, zoom);
    }
}
