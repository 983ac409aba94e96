// Stand-in for the support library's Loader under its obfuscated name.
package android.support.v4.a;

import android.content.Context;

public abstract class j<D> extends android.support.v4.content.Loader<D> {
    public j(Context context) {
        super(context);
    }
}
