// Stand-in for appcompat's ActionBarDrawerToggle.DelegateProvider under its obfuscated name.
package android.support.v7.a;

public interface h {
    /** getDrawerToggleDelegate */
    g e();
}
