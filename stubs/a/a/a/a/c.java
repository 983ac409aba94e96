// Stand-in for the Calligraphy font library's CalligraphyContextWrapper under its obfuscated name:
// text views inflated through this context get the default font set by a_2.a.
package a.a.a.a;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

public final class c extends ContextWrapper {
    private LayoutInflater inflater;

    public c(Context base) {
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
                    if (a_2.current == null || a_2.current.fontPath == null || tag.indexOf('.') >= 0) {
                        return null;
                    }
                    try {
                        View view = inflater.createView(context, tag, "android.widget.", attrs);
                        k.a(context, view instanceof TextView ? (TextView) view : null,
                                a_2.current.fontPath);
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
