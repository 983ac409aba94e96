// Stand-in for the support library's Fragment, built on android.app.Fragment: the platform
// FragmentManager and LoaderManager do the work.
package android.support.v4.app;

import android.content.Context;

public class Fragment extends android.app.Fragment {
    /** The manager this fragment is in. */
    public FragmentManager mFragmentManager;
    /** The host activity, null before attach and after detach. */
    public FragmentActivity mActivity;
    private LoaderManager loaderManager;

    public static Fragment instantiate(Context context, String className) {
        return (Fragment) android.app.Fragment.instantiate(context, className);
    }

    @Override
    public LoaderManager getLoaderManager() {
        android.app.LoaderManager platform = super.getLoaderManager();
        if (loaderManager == null || loaderManager.l != platform) {
            loaderManager = new LoaderManager(platform);
        }
        return loaderManager;
    }

    @Override
    public void onAttach(Context context) {
        mActivity = (FragmentActivity) getActivity();
        mFragmentManager = new FragmentManager(getFragmentManager());
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
        mFragmentManager = null;
    }
}
