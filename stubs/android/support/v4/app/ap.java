// Stand-in for the support library's LoaderManager under its obfuscated name. It hands every call
// on to a platform android.app.LoaderManager, adapting both callback interfaces.
package android.support.v4.app;

import android.os.Bundle;
import android.support.v4.a.j;
import android.support.v4.content.Loader;

import java.io.FileDescriptor;
import java.io.PrintWriter;

@SuppressWarnings("unchecked")
public class ap extends LoaderManager {
    final android.app.LoaderManager l;

    public ap(android.app.LoaderManager l) {
        this.l = l;
    }

    /** initLoader */
    public <D> j<D> a(int id, Bundle args, aq<D> callbacks) {
        return (j<D>) l.initLoader(id, args, wrap(callbacks));
    }

    public <D> Loader<D> a(int id, Bundle args, LoaderCallbacks<D> callbacks) {
        return (Loader<D>) l.initLoader(id, args, wrap(callbacks));
    }

    /** restartLoader */
    public <D> j<D> b(int id, Bundle args, aq<D> callbacks) {
        return (j<D>) l.restartLoader(id, args, wrap(callbacks));
    }

    public <D> Loader<D> b(int id, Bundle args, LoaderCallbacks<D> callbacks) {
        return (Loader<D>) l.restartLoader(id, args, wrap(callbacks));
    }

    /** destroyLoader */
    public void a(int id) {
        l.destroyLoader(id);
    }

    /** getLoader */
    public <D> j<D> b(int id) {
        return (j<D>) l.getLoader(id);
    }

    public <D> j<D> initLoader(int id, Bundle args, aq<D> callbacks) {
        return a(id, args, callbacks);
    }

    public <D> Loader<D> initLoader(int id, Bundle args, LoaderCallbacks<D> callbacks) {
        return a(id, args, callbacks);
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
    public <D> android.content.Loader<D> getLoader(int id) {
        return l.getLoader(id);
    }

    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        l.dump(prefix, fd, writer, args);
    }

    private static <D> android.app.LoaderManager.LoaderCallbacks<D> wrap(final aq<D> c) {
        return new android.app.LoaderManager.LoaderCallbacks<D>() {
            @Override
            public android.content.Loader<D> onCreateLoader(int id, Bundle args) {
                return c.a(id, args);
            }

            @Override
            public void onLoadFinished(android.content.Loader<D> loader, D data) {
                c.a((j<D>) loader, data);
            }

            @Override
            public void onLoaderReset(android.content.Loader<D> loader) {
                c.a((j<D>) loader);
            }
        };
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
