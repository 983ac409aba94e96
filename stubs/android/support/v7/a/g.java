// Stand-in for appcompat's ActionBarDrawerToggle.Delegate under its obfuscated name.
package android.support.v7.a;

import android.graphics.drawable.Drawable;

public interface g {
    /** getThemeUpIndicator; null means the theme's own. */
    default Drawable a() {
        return null;
    }

    /** setActionBarUpIndicator */
    default void a(Drawable upDrawable, int contentDescriptionRes) {
    }

    /** setActionBarDescription */
    default void a(int contentDescriptionRes) {
    }
}
