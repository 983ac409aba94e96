// Stand-in for the support library's GravityCompat under its obfuscated name.
package android.support.v4.view;

import android.view.Gravity;

public final class v {
    /** getAbsoluteGravity */
    public static int a(int gravity, int layoutDirection) {
        return Gravity.getAbsoluteGravity(gravity, layoutDirection);
    }
}
