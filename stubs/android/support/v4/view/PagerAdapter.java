// Stand-in for the support library's PagerAdapter, the source of a ViewPager's pages.
package android.support.v4.view;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.ViewGroup;

public abstract class PagerAdapter {
    /** Observers of data changes (mObservable). */
    private final DataSetObservable mObservable = new DataSetObservable();

    public abstract int getCount();

    public CharSequence getPageTitle(int position) {
        return null;
    }

    /** -1 keeps the shown page, -2 makes the pager create it again. */
    public int getItemPosition() {
        return -1;
    }

    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract void destroyItem(ViewGroup container, int position, Object item);

    public void finishUpdate(ViewGroup container) {
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        mObservable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        mObservable.unregisterObserver(observer);
    }

    public void notifyDataSetChanged() {
        mObservable.notifyChanged();
    }
}
