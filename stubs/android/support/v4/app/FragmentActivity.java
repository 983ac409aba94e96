// Stand-in for the support library's FragmentActivity, built on android.app.Activity and its
// platform fragment and loader managers.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    private FragmentManager fragmentManager;
    private LoaderManager loaderManager;

    public FragmentManager getSupportFragmentManager() {
        if (fragmentManager == null) {
            fragmentManager = new FragmentManager(getFragmentManager());
        }
        return fragmentManager;
    }

    public LoaderManager getSupportLoaderManager() {
        if (loaderManager == null) {
            loaderManager = new LoaderManager(getLoaderManager());
        }
        return loaderManager;
    }
}
