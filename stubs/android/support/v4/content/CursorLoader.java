// Stand-in for the support library's CursorLoader: queries the content resolver in the
// background and reloads when the cursor's content changes.
package android.support.v4.content;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class CursorLoader extends android.support.v4.a.a_2<Cursor> {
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
    public Cursor d() {
        Cursor c = o_2.getContentResolver().query(uri, projection, selection, selectionArgs,
                sortOrder);
        if (c != null) {
            c.getCount();
            c.registerContentObserver(observer);
        }
        return c;
    }

    @Override
    public void b(Cursor c) {
        if (r) {
            close(c);
            return;
        }
        Cursor old = cursor;
        cursor = c;
        if (p) {
            super.b(c);
        }
        if (old != c) {
            close(old);
        }
    }

    @Override
    protected void f() {
        if (cursor != null) {
            b(cursor);
        }
        if (i() || cursor == null) {
            a();
        }
    }

    @Override
    protected void g() {
        b();
    }

    @Override
    public void onCanceled(Cursor c) {
        close(c);
    }

    @Override
    protected void h() {
        g();
        close(cursor);
        cursor = null;
    }

    private static void close(Cursor c) {
        if (c != null && !c.isClosed()) {
            c.close();
        }
    }
}
