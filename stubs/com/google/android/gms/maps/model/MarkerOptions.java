// Stand-in for Google Maps' MarkerOptions (obfuscated members).
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    /** The position. */
    public LatLng b;
}
