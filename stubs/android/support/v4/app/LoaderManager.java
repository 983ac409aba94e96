// Stand-in for the support library's LoaderManager (real-named alias; obfuscated name ap) and its
// real-named callbacks.
package android.support.v4.app;

import android.os.Bundle;
import android.support.v4.content.Loader;

public abstract class LoaderManager extends android.app.LoaderManager {
    /** Callbacks in real names, over the support Loader. */
    public interface LoaderCallbacks<D> {
        Loader<D> onCreateLoader(int id, Bundle args);

        void onLoadFinished(Loader<D> loader, D data);

        void onLoaderReset(Loader<D> loader);
    }
}
