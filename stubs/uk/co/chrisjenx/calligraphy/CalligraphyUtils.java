// Stand-in for the Calligraphy font library's CalligraphyUtils.
package uk.co.chrisjenx.calligraphy;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public final class CalligraphyUtils {
    /** False when the font asset cannot be loaded. */
    public static boolean applyFontToTextView(Context context, TextView textView, String fontPath) {
        if (textView == null || fontPath == null) {
            return false;
        }
        try {
            textView.setTypeface(Typeface.createFromAsset(context.getAssets(), fontPath));
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
