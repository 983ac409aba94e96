// Stand-in for the support library's FragmentActivity under its obfuscated name, built on
// android.app.Activity and its platform fragment and loader managers.
package android.support.v4.app;

import android.app.Activity;

public class k extends Activity {
    private p fragmentManager;
    private ap loaderManager;

    /** getSupportFragmentManager */
    public p c() {
        if (fragmentManager == null) {
            fragmentManager = new p(getFragmentManager());
        }
        return fragmentManager;
    }

    /** getSupportLoaderManager */
    public ap d() {
        if (loaderManager == null) {
            loaderManager = new ap(getLoaderManager());
        }
        return loaderManager;
    }

    public p getSupportFragmentManager() {
        return c();
    }
}
