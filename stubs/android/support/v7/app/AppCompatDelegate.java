// Stand-in for appcompat's AppCompatDelegate, handing on to the activity.
package android.support.v7.app;

import android.app.Activity;

public class AppCompatDelegate {
    private final Activity activity;

    AppCompatDelegate(Activity activity) {
        this.activity = activity;
    }

    /** Null when the window has no action bar. */
    public ActionBar getSupportActionBar() {
        return activity.getActionBar() == null ? null : new ActionBar(activity.getActionBar());
    }

    public boolean requestWindowFeature(int featureId) {
        return activity.requestWindowFeature(featureId);
    }
}
