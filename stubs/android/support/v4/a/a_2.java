// Stand-in for the support library's AsyncTaskLoader under its obfuscated name; the platform
// AsyncTaskLoader runs d() on its background executor.
package android.support.v4.a;

import android.content.Context;

public abstract class a_2<D> extends j<D> {
    public a_2(Context context) {
        super(context);
    }

    /** loadInBackground */
    public abstract D d();

    /** onLoadInBackground */
    protected D e() {
        return super.onLoadInBackground();
    }

    @Override
    public final D loadInBackground() {
        return d();
    }

    @Override
    protected final D onLoadInBackground() {
        return e();
    }
}
