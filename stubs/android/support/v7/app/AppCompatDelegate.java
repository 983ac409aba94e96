// Stand-in for appcompat's AppCompatDelegate (obfuscated members), handing on to the activity.
package android.support.v7.app;

import android.app.Activity;
import android.support.v7.a.a_2;

public class AppCompatDelegate {
    private final Activity activity;

    AppCompatDelegate(Activity activity) {
        this.activity = activity;
    }

    /** getSupportActionBar: null when the window has no action bar. */
    public a_2 a() {
        return activity.getActionBar() == null ? null : new a_2(activity.getActionBar());
    }

    /** supportRequestWindowFeature */
    public boolean b(int featureId) {
        return activity.requestWindowFeature(featureId);
    }
}
