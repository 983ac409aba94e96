// Stand-in for the Calligraphy font library's CalligraphyConfig under its obfuscated name.
package a.a.a.a;

public final class a_2 {
    static a_2 current;
    final String fontPath;

    a_2(b builder) {
        fontPath = builder.d ? builder.e : null;
    }

    /** initDefault */
    public static void a(a_2 config) {
        current = config;
    }
}
