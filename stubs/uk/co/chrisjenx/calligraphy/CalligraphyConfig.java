// Stand-in for the Calligraphy font library's CalligraphyConfig and its Builder.
package uk.co.chrisjenx.calligraphy;

public final class CalligraphyConfig {
    /** Builds a config. */
    public static final class Builder {
        /** Whether a default font is set. */
        public boolean isFontSet;
        /** The default font's asset path. */
        public String fontAssetPath;

        public CalligraphyConfig build() {
            return new CalligraphyConfig(this);
        }
    }

    static CalligraphyConfig current;
    final String fontPath;

    CalligraphyConfig(Builder builder) {
        fontPath = builder.isFontSet ? builder.fontAssetPath : null;
    }

    public static void initDefault(CalligraphyConfig config) {
        current = config;
    }
}
