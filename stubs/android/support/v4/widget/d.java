// Stand-in for the support library's CursorAdapter under its obfuscated name, on the platform
// CursorAdapter.
package android.support.v4.widget;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;

public abstract class d extends CursorAdapter {
    /** Starts with no cursor and no flags. */
    public d(Context context, byte unused) {
        super(context, null, 0);
    }

    /** bindView */
    public abstract void a(View view, Context context, Cursor cursor);

    /** newView */
    public abstract View a(Context context, Cursor cursor, ViewGroup parent);

    @Override
    public final void bindView(View view, Context context, Cursor cursor) {
        a(view, context, cursor);
    }

    @Override
    public final View newView(Context context, Cursor cursor, ViewGroup parent) {
        return a(context, cursor, parent);
    }
}
