// Stand-in for the support library's Loader. It is an android.content.AsyncTaskLoader, so the
// platform LoaderManager runs it.
package android.support.v4.content;

import android.content.Context;

public abstract class Loader<D> extends android.content.AsyncTaskLoader<D> {
    public Loader(Context context) {
        super(context);
    }
}
