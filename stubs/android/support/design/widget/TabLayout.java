// Stand-in for the design library's TabLayout: one clickable title per pager page, the current one
// selected and shown in its own colour; the titles follow the adapter's data changes.
package android.support.design.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TabLayout extends LinearLayout {
    private PagerAdapter observed;
    private DataSetObserver observer;

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupWithViewPager(final ViewPager pager) {
        removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            // The selected tab shows in its own colour.
            StateListDrawable background = new StateListDrawable();
            background.addState(new int[] { android.R.attr.state_selected },
                    new ColorDrawable(0xFF81C784));
            background.addState(new int[0], new ColorDrawable(0xFFE0E0E0));
            tab.setBackground(background);
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        if (observed == adapter) {
            select(pager.getCurrentItem());
            return;
        }
        if (observed != null) {
            observed.unregisterDataSetObserver(observer);
        }
        observed = adapter;
        observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                setupWithViewPager(pager);
            }
        };
        adapter.registerDataSetObserver(observer);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }
}
