// Stand-in for the support library's Fragment (support-v4 22.x, obfuscated member names), built on
// android.app.Fragment: the platform FragmentManager and LoaderManager do the work, and the
// obfuscated hooks below are called from the platform callbacks.
package android.support.v4.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends android.app.Fragment {
    /** The arguments (mArguments), under both of their names. */
    public Bundle r, r_2;
    /** True from onResume to onPause (mResumed). */
    public boolean x_2;
    /** The manager this fragment is in (mFragmentManager). */
    public p C;
    /** The host activity (mActivity), null before attach and after detach. */
    public FragmentActivity D;
    /** The fragment's view (mView). */
    public View S;
    private ap loaderManager;

    /** instantiate */
    public static Fragment a(Context context, String className) {
        return (Fragment) instantiate(context, className);
    }

    /** setArguments */
    public void e(Bundle args) {
        setArguments(args);
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        r = r_2 = args;
    }

    /** getString */
    public String b(int id) {
        return getString(id);
    }

    /** getString with format arguments */
    public String a(int id, Object... args) {
        return getString(id, args);
    }

    /** getResources */
    public Resources g() {
        return getResources();
    }

    /** startActivity */
    public void a(Intent intent) {
        startActivity(intent);
    }

    /** getLoaderManager */
    public ap m() {
        return getLoaderManager();
    }

    @Override
    public ap getLoaderManager() {
        android.app.LoaderManager platform = super.getLoaderManager();
        if (loaderManager == null || loaderManager.l != platform) {
            loaderManager = new ap(platform);
        }
        return loaderManager;
    }

    @Override
    public void onAttach(Context context) {
        D = (FragmentActivity) getActivity();
        C = new p(getFragmentManager());
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        D = null;
        C = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a(savedInstanceState);
    }

    /** onCreate */
    public void a(Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        return a(inflater, container, state);
    }

    /** onCreateView */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        S = view;
        super.onViewCreated(view, savedInstanceState);
        a(view, savedInstanceState);
    }

    /** onViewCreated */
    public void a(View view, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        S = getView();
        c(savedInstanceState);
    }

    /** onActivityCreated */
    public void c(Bundle savedInstanceState) {
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        f(savedInstanceState);
    }

    /** onViewStateRestored */
    public void f(Bundle savedInstanceState) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        d(outState);
    }

    /** onSaveInstanceState */
    public void d(Bundle outState) {
    }

    @Override
    public void onStart() {
        super.onStart();
        c();
    }

    /** onStart */
    public void c() {
    }

    @Override
    public void onResume() {
        super.onResume();
        x_2 = true;
        o();
    }

    /** onResume */
    public void o() {
    }

    @Override
    public void onPause() {
        x_2 = false;
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        e();
        super.onDestroyView();
        S = null;
    }

    /** onDestroyView */
    public void e() {
    }
}
