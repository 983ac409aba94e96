// Stand-in for the Calligraphy font library's CalligraphyConfig.Builder under its obfuscated name.
package a.a.a.a;

public final class b {
    /** Whether a default font is set (isFontSet). */
    public boolean d;
    /** The default font's asset path (fontAssetPath). */
    public String e;

    /** build */
    public a_2 a() {
        return new a_2(this);
    }
}
