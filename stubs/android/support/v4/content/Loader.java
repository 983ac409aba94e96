// Stand-in for the support library's Loader (support-v4 22.x, obfuscated members). It is an
// android.content.AsyncTaskLoader, so the platform LoaderManager runs it; the platform callbacks
// are bridged to the obfuscated hooks.
package android.support.v4.content;

import android.content.AsyncTaskLoader;
import android.content.Context;

public abstract class Loader<D> extends AsyncTaskLoader<D> {
    /** The loader id (mId). */
    public int m;
    /** The application context (mContext). */
    public final Context o_2;
    /** Started (mStarted) and reset (mReset). */
    public boolean p, r = true;

    public Loader(Context context) {
        super(context);
        o_2 = getContext();
    }

    @Override
    public void registerListener(int id, OnLoadCompleteListener<D> listener) {
        m = id;
        super.registerListener(id, listener);
    }

    @Override
    protected final void onStartLoading() {
        p = true;
        r = false;
        f();
    }

    @Override
    protected final void onStopLoading() {
        p = false;
        g();
    }

    @Override
    protected final void onReset() {
        h();
    }

    @Override
    public final void reset() {
        j();
    }

    @Override
    public final void deliverResult(D data) {
        b(data);
    }

    /** deliverResult */
    public void b(D data) {
        super.deliverResult(data);
    }

    /** forceLoad */
    public void a() {
        forceLoad();
    }

    /** cancelLoad */
    public boolean b() {
        return cancelLoad();
    }

    /** takeContentChanged */
    public boolean i() {
        return takeContentChanged();
    }

    /** reset */
    public void j() {
        super.reset();
        r = true;
        p = false;
    }

    /** onStartLoading */
    protected void f() {
    }

    /** onStopLoading */
    protected void g() {
    }

    /** onReset */
    protected void h() {
    }
}
