// Stand-in for appcompat's ActionBar, wrapping the platform ActionBar.
package android.support.v7.app;

public class ActionBar {
    private final android.app.ActionBar bar;

    public ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setNavigationMode(int mode) {
        bar.setNavigationMode(mode);
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    /** Selects the item where the mode has items to select. */
    public void setSelectedNavigationItem(int position) {
        if (bar.getNavigationMode() != android.app.ActionBar.NAVIGATION_MODE_STANDARD
                && position < bar.getNavigationItemCount()) {
            bar.setSelectedNavigationItem(position);
        }
    }
}
