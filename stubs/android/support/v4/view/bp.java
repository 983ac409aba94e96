// Stand-in for the support library's ViewCompat under its obfuscated name.
package android.support.v4.view;

import android.view.View;

public final class bp {
    /** getLayoutDirection */
    public static int g(View view) {
        return view.getLayoutDirection();
    }
}
