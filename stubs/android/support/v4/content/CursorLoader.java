// Stand-in for the support library's CursorLoader: queries the content resolver in the
// background and reloads when the cursor's content changes.
package android.support.v4.content;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class CursorLoader extends AsyncTaskLoader<Cursor> {
    private final ForceLoadContentObserver observer = new ForceLoadContentObserver();
    private final Uri uri;
    private final String[] projection, selectionArgs;
    private final String selection, sortOrder;
    private Cursor cursor;

    public CursorLoader(Context context, Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        super(context);
        this.uri = uri;
        this.projection = projection;
        this.selection = selection;
        this.selectionArgs = selectionArgs;
        this.sortOrder = sortOrder;
    }

    @Override
    public Cursor loadInBackground() {
        Cursor c = getContext().getContentResolver().query(uri, projection, selection, selectionArgs,
                sortOrder);
        if (c != null) {
            c.getCount();
            c.registerContentObserver(observer);
        }
        return c;
    }

    @Override
    public void deliverResult(Cursor c) {
        if (isReset()) {
            close(c);
            return;
        }
        Cursor old = cursor;
        cursor = c;
        if (isStarted()) {
            super.deliverResult(c);
        }
        if (old != c) {
            close(old);
        }
    }

    @Override
    protected void onStartLoading() {
        if (cursor != null) {
            deliverResult(cursor);
        }
        if (takeContentChanged() || cursor == null) {
            forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }

    @Override
    public void onCanceled(Cursor c) {
        close(c);
    }

    @Override
    protected void onReset() {
        onStopLoading();
        close(cursor);
        cursor = null;
    }

    private static void close(Cursor c) {
        if (c != null && !c.isClosed()) {
            c.close();
        }
    }
}
