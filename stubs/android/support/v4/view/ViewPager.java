// Stand-in for the support library's ViewPager: shows only the current page of its adapter, with
// no swiping; pages change through setCurrentItem (or the tabs).
package android.support.v4.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    /** Page change listener with empty callbacks. */
    public static class SimpleOnPageChangeListener {
        public void onPageSelected(int position) {
        }
    }

    private final List<SimpleOnPageChangeListener> listeners = new ArrayList<>();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            stale |= adapter.getItemPosition() == -2;
            schedule();
        }
    };
    private PagerAdapter adapter;
    private int current, shownPosition;
    private Object shown;
    private boolean stale, scheduled;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter newAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
            if (shown != null) {
                adapter.destroyItem(this, shownPosition, shown);
                adapter.finishUpdate(this);
                shown = null;
            }
        }
        adapter = newAdapter;
        current = 0;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
            schedule();
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        if (item != current) {
            current = item;
            for (SimpleOnPageChangeListener listener : new ArrayList<>(listeners)) {
                listener.onPageSelected(item);
            }
        }
        schedule();
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        setCurrentItem(item);
    }

    public void addOnPageChangeListener(SimpleOnPageChangeListener listener) {
        listeners.add(listener);
    }

    /** Pages are built from the message queue, as the real pager builds them at layout, so that
     * the adapter's fragment transactions never run inside another transaction. */
    private void schedule() {
        if (!scheduled) {
            scheduled = true;
            post(this::populate);
        }
    }

    private void populate() {
        scheduled = false;
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        current = Math.max(0, Math.min(current, count - 1));
        if (shown != null && shownPosition == current && !stale) {
            return;
        }
        stale = false;
        if (shown != null) {
            adapter.destroyItem(this, shownPosition, shown);
        }
        shown = count > 0 ? adapter.instantiateItem(this, current) : null;
        shownPosition = current;
        adapter.finishUpdate(this);
    }
}
