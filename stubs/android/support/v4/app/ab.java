// Stand-in for the support library's FragmentStatePagerAdapter under its obfuscated name: a page's
// fragment is made anew each time the page is shown and removed when it is left.
package android.support.v4.app;

import android.view.ViewGroup;

public abstract class ab extends z {
    public ab(FragmentManager manager) {
        super(manager);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = a(position);
        transaction().add(container.getId(), fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object item) {
        transaction().remove((Fragment) item);
    }
}
