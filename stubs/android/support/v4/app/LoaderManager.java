// Stand-in for the support library's LoaderManager and its callbacks. It hands every call on to a
// platform android.app.LoaderManager, adapting the callbacks.
package android.support.v4.app;

import android.os.Bundle;
import android.support.v4.content.Loader;

import java.io.FileDescriptor;
import java.io.PrintWriter;

@SuppressWarnings("unchecked")
public class LoaderManager extends android.app.LoaderManager {
    /** Callbacks over the support Loader. */
    public interface LoaderCallbacks<D> {
        Loader<D> onCreateLoader(int id, Bundle args);

        void onLoadFinished(Loader<D> loader, D data);

        void onLoaderReset(Loader<D> loader);
    }

    final android.app.LoaderManager l;

    public LoaderManager(android.app.LoaderManager l) {
        this.l = l;
    }

    public <D> Loader<D> initLoader(int id, Bundle args, LoaderCallbacks<D> callbacks) {
        return (Loader<D>) l.initLoader(id, args, wrap(callbacks));
    }

    public <D> Loader<D> restartLoader(int id, Bundle args, LoaderCallbacks<D> callbacks) {
        return (Loader<D>) l.restartLoader(id, args, wrap(callbacks));
    }

    @Override
    public <D> android.content.Loader<D> initLoader(int id, Bundle args,
            android.app.LoaderManager.LoaderCallbacks<D> callbacks) {
        return l.initLoader(id, args, callbacks);
    }

    @Override
    public <D> android.content.Loader<D> restartLoader(int id, Bundle args,
            android.app.LoaderManager.LoaderCallbacks<D> callbacks) {
        return l.restartLoader(id, args, callbacks);
    }

    @Override
    public void destroyLoader(int id) {
        l.destroyLoader(id);
    }

    @Override
    public <D> Loader<D> getLoader(int id) {
        return (Loader<D>) l.<D>getLoader(id);
    }

    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        l.dump(prefix, fd, writer, args);
    }

    private static <D> android.app.LoaderManager.LoaderCallbacks<D> wrap(
            final LoaderCallbacks<D> c) {
        return new android.app.LoaderManager.LoaderCallbacks<D>() {
            @Override
            public android.content.Loader<D> onCreateLoader(int id, Bundle args) {
                return c.onCreateLoader(id, args);
            }

            @Override
            public void onLoadFinished(android.content.Loader<D> loader, D data) {
                c.onLoadFinished((Loader<D>) loader, data);
            }

            @Override
            public void onLoaderReset(android.content.Loader<D> loader) {
                c.onLoaderReset((Loader<D>) loader);
            }
        };
    }
}
