// Stand-in for Google Maps' UiSettings under its obfuscated name.
package com.google.android.gms.maps;

import android.os.RemoteException;

public final class y {
    /** The settings delegate. */
    public static final class Delegate {
        public boolean mapToolbarEnabled = true;

        /** setMapToolbarEnabled (inferred) */
        public void j(boolean enabled) throws RemoteException {
            mapToolbarEnabled = enabled;
        }
    }

    public final Delegate a = new Delegate();
}
