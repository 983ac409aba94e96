// Stand-in for the Calligraphy font library's CalligraphyContextWrapper: text views inflated through
// this context get the default font set by CalligraphyConfig.initDefault.
package uk.co.chrisjenx.calligraphy;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

public final class CalligraphyContextWrapper extends ContextWrapper {
    private LayoutInflater inflater;

    public CalligraphyContextWrapper(Context base) {
        super(base);
    }

    @Override
    public Object getSystemService(String name) {
        if (!LAYOUT_INFLATER_SERVICE.equals(name)) {
            return super.getSystemService(name);
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(getBaseContext()).cloneInContext(this);
            inflater.setFactory2(new LayoutInflater.Factory2() {
                @Override
                public View onCreateView(View parent, String tag, Context context, AttributeSet attrs) {
                    // Dotted class names get no font here; Calligraphy also styles custom TextView
                    // subclasses.
                    if (CalligraphyConfig.current == null || CalligraphyConfig.current.fontPath == null
                            || tag.indexOf('.') >= 0) {
                        return null;
                    }
                    try {
                        View view = inflater.createView(context, tag, "android.widget.", attrs);
                        // Ignores a view's own fontPath attribute, which Calligraphy applies
                        // before the default.
                        CalligraphyUtils.applyFontToTextView(context,
                                view instanceof TextView ? (TextView) view : null,
                                CalligraphyConfig.current.fontPath);
                        return view;
                    } catch (ClassNotFoundException e) {
                        return null;
                    }
                }

                @Override
                public View onCreateView(String tag, Context context, AttributeSet attrs) {
                    return onCreateView(null, tag, context, attrs);
                }
            });
        }
        return inflater;
    }
}
