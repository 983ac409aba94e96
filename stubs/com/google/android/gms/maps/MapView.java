// Stand-in for Google Maps' MapView (obfuscated members). It draws no map; the map object it hands
// out keeps the camera and markers it is given.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    /** The lifecycle delegate (mDelegate). */
    public final n a = new n();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** onCreate: creates the map and hands it to the callbacks waiting for it. */
    public void a(Bundle savedInstanceState) {
        if (a.a == null) {
            a.a = new n.MapHolder(new c());
            for (p callback : a.e) {
                a.a.a(callback);
            }
            a.e.clear();
        }
    }
}
