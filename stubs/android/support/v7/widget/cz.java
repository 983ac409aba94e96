// Stand-in for RecyclerView.ViewHolder under its obfuscated name.
package android.support.v7.widget;

import android.view.View;

public abstract class cz extends RecyclerView.ViewHolder {
    public cz(View itemView) {
        super(itemView);
    }
}
