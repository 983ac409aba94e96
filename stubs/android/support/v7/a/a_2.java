// Stand-in for appcompat's ActionBar under its obfuscated name, wrapping the platform ActionBar.
package android.support.v7.a;

import android.app.ActionBar;

public class a_2 {
    private final ActionBar bar;

    public a_2(ActionBar bar) {
        this.bar = bar;
    }

    /** setNavigationMode */
    public void b(int mode) {
        bar.setNavigationMode(mode);
    }

    /** setDisplayHomeAsUpEnabled */
    public void b(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    /** setSelectedNavigationItem, where the mode has items to select. */
    public void a(int position) {
        if (bar.getNavigationMode() != ActionBar.NAVIGATION_MODE_STANDARD
                && position < bar.getNavigationItemCount()) {
            bar.setSelectedNavigationItem(position);
        }
    }
}
