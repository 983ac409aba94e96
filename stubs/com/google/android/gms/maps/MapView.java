// Stand-in for Google Maps' MapView. It draws no map; the map object it hands
// out keeps the camera and markers it is given.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    /** The lifecycle delegate. */
    public final MapViewDelegate mDelegate = new MapViewDelegate();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Creates the map and hands it to the callbacks waiting for it. */
    public void onCreate(Bundle savedInstanceState) {
        if (mDelegate.mapHolder == null) {
            mDelegate.mapHolder = new MapViewDelegate.MapHolder(new GoogleMap());
            for (OnMapReadyCallback callback : mDelegate.pendingCallbacks) {
                mDelegate.mapHolder.getMapAsync(callback);
            }
            mDelegate.pendingCallbacks.clear();
        }
    }
}
