// Stand-in for the support library's FragmentStatePagerAdapter: a page's fragment is made anew
// each time the page is shown and removed when it is left.
package android.support.v4.app;

import android.view.ViewGroup;

public abstract class FragmentStatePagerAdapter extends FragmentPagerAdapter {
    private boolean restoredRemoved;

    public FragmentStatePagerAdapter(FragmentManager manager) {
        super(manager);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Pages that the manager restored into this container after a recreation are an earlier
        // adapter's: they go, so that each page shows once.
        if (!restoredRemoved) {
            restoredRemoved = true;
            for (android.app.Fragment page : manager.f.getFragments()) {
                if (page.getId() == container.getId()) {
                    transaction().remove(page);
                }
            }
        }
        Fragment fragment = getItem(position);
        transaction().add(container.getId(), fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object item) {
        transaction().remove((Fragment) item);
    }
}
