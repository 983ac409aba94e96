// Stand-in for the support library's PagerAdapter (obfuscated members), the source of a ViewPager's
// pages.
package android.support.v4.view;

import android.database.DataSetObservable;
import android.view.ViewGroup;

public abstract class PagerAdapter {
    /** Observers of data changes (mObservable). */
    public final DataSetObservable a = new DataSetObservable();

    /** getCount */
    public abstract int c();

    /** getPageTitle */
    public CharSequence b(int position) {
        return null;
    }

    /** getItemPosition: -1 keeps the shown page, -2 makes the pager create it again. */
    public int d() {
        return -1;
    }

    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract void destroyItem(ViewGroup container, int position, Object item);

    public void finishUpdate(ViewGroup container) {
    }

    public void notifyDataSetChanged() {
        a.notifyChanged();
    }
}
