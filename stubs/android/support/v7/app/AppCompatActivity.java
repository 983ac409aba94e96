// Stand-in for appcompat's AppCompatActivity (obfuscated members), on the platform action bar.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;
import android.support.v7.a.g;
import android.support.v7.a.h;

public class AppCompatActivity extends FragmentActivity implements h {
    private AppCompatDelegate delegate;

    /** getDelegate */
    public AppCompatDelegate f() {
        if (delegate == null) {
            delegate = new AppCompatDelegate(this);
        }
        return delegate;
    }

    /** getDrawerToggleDelegate: none by default. */
    @Override
    public g e() {
        return null;
    }
}
