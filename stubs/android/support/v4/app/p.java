// Stand-in for the support library's FragmentManager under its obfuscated name.
package android.support.v4.app;

public class p extends FragmentManager {
    public p(android.app.FragmentManager f) {
        super(f);
    }
}
