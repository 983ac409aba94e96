// Stand-in for the support library's DrawerLayout.DrawerListener under its obfuscated name.
package android.support.v4.widget;

import android.view.View;

public interface n {
    void onDrawerSlide(View drawerView, float slideOffset);

    /** onDrawerOpened */
    void a(View drawerView);

    /** onDrawerClosed */
    void b(View drawerView);

    void onDrawerStateChanged(int newState);
}
