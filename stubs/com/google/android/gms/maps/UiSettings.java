// Stand-in for Google Maps' UiSettings.
package com.google.android.gms.maps;

import android.os.RemoteException;

public final class UiSettings {
    /** The settings delegate. */
    public static final class Delegate {
        public boolean mapToolbarEnabled = true;

        public void setMapToolbarEnabled(boolean enabled) throws RemoteException {
            // Only records the flag; Google Maps also hides the toolbar.
            mapToolbarEnabled = enabled;
        }
    }

    public final Delegate delegate = new Delegate();
}
