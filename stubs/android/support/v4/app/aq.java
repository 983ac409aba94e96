// Stand-in for the support library's LoaderManager.LoaderCallbacks under its obfuscated name.
package android.support.v4.app;

import android.os.Bundle;
import android.support.v4.a.j;

public interface aq<D> {
    /** onCreateLoader */
    j<D> a(int id, Bundle args);

    /** onLoadFinished; hands on to the real-named form by default. */
    default void a(j<D> loader, D data) {
        onLoadFinished(loader, data);
    }

    /** onLoaderReset */
    void a(j<D> loader);

    /** onLoadFinished, raw as the callers override it. */
    default void onLoadFinished(android.support.v4.content.Loader loader, Object data) {
    }
}
