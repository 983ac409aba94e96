package com.meldelia.levelup.ui.orderahead;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.support.v4.util.SparseArrayCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;
import android.widget.WrapperListAdapter;

import com.meldelia.levelup.ui.R;

import java.util.ArrayList;

/**
 * A mutable adapter to wrap a {@link ListAdapter} and show it in sections.
 *
 * @param <O> the section object
 * @param <L> the type of {@link ListAdapter} this can wrap
 */
public abstract class SectionedListAdapter<O, L extends ListAdapter>
        implements SpinnerAdapter, WrapperListAdapter {
    /**
     * A DataSetObservable to post notifications of changes to.
     */
    /* package */final DataSetObservable observable = new DataSetObservable();

    /**
     * An observer for the wrapped adapter's observable.
     */
    private final DataSetObserver observer = new WrappedObserver(this);

    /**
     * The wrapped adapter.
     */
    private final L wrapped;

    /**
     * Finds items to bind to sections.
     */
    private final SectionBinder<O, L> binder;

    /**
     * The current mapping of flat positions to headers.
     */
    /* package */final SparseArrayCompat<O> headers = new SparseArrayCompat<O>();

    /**
     * The mapping of flat positions to wrapped positions.
     */
    /* package */final ArrayList<Integer> flatPositions = new ArrayList<Integer>();

    /**
     * The section observer that observes the binder's sections.
     */
    private final SectionListener<O, L> sectionObserver;

    /**
     * Constructor.
     *
     * @param adapter the adapter to wrap
     * @param binder provides sections to add
     */
    public SectionedListAdapter(final L adapter, final SectionBinder<O, L> binder) {
        // The section observer and binder must be set before rebuild(), which hands the observer
        // to the binder for every item.
        this.sectionObserver = new SectionObserver<O, L>(this);
        this.wrapped = adapter;
        // The wrapped-adapter observer already exists from its field initializer; registering it
        // here makes every later change in the wrapped adapter rebuild the section model.
        this.wrapped.registerDataSetObserver(observer);
        this.binder = binder;
        this.rebuild();
    }

    @Override
    public final boolean areAllItemsEnabled() {
        // Header rows are disabled (see isEnabled), so not every item is enabled.
        return false;
    }

    @Override
    public final int getCount() {
        // Rows are the wrapped items plus one for each stored header.
        return (wrapped.getCount() + headers.size());
    }

    @Override
    public View getDropDownView(final int position, final View convertView,
            final ViewGroup parent) {
        return getViewInternal(position, convertView, parent);
    }

    @Override
    public final Object getItem(final int position) {
        // Headers have no backing item and return null.
        return isHeader(position) ? null : wrapped.getItem(toWrappedPosition(position));
    }

    @Override
    public final long getItemId(final int position) {
        // Header ids are the flat position plus a fixed offset, so they shift whenever rows before
        // them change; hasStableIds() reports false.
        if (isHeader(position)) {
            // synthetic id for the header
            return 65535L + position;
        } else {
            return wrapped.getItemId(toWrappedPosition(position));
        }
    }

    @Override
    public int getItemViewType(final int position) {
        // Type 0 is reserved for headers and wrapped types move up by one, so wrapped type 2
        // becomes 3. Wrapped types must stay below wrapped.getViewTypeCount() for
        // getViewTypeCount() to cover them.
        return isHeader(position) ? 0 : (1 + wrapped.getItemViewType(toWrappedPosition(position)));
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        return getViewInternal(position, convertView, parent);
    }

    @Override
    public final int getViewTypeCount() {
        // headers count for a view type too
        return wrapped.getViewTypeCount() + 1;
    }

    @Override
    public final L getWrappedAdapter() {
        return this.wrapped;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public final boolean isEmpty() {
        // Only wrapped items count, so headers alone never make this adapter non-empty.
        return wrapped.isEmpty();
    }

    @Override
    public boolean isEnabled(final int position) {
        return !isHeader(position);
    }

    @Override
    public void registerDataSetObserver(final DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(final DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    /**
     * Store a header.
     *
     * @param header the header
     * @param position the position, offset by the headers already added
     */
    private void addHeader(final O header, final int position) {
        // position is a wrapped position; shifting it by the headers already stored gives the
        // header's flat slot. Two headers for the same wrapped position land in consecutive slots,
        // in call order.
        final int flatPosition = headers.size() + position;
        headers.put(flatPosition, header);
        // -1 marks a header slot in flatPositions; inserting it shifts every later entry down by
        // one.
        flatPositions.add(flatPosition, Integer.valueOf(-1));
    }

    /**
     * Rebuild the sections model.
     */
    /* package */final void rebuild() {
        // Both maps are cleared together so they never describe different wrapped contents.
        headers.clear();
        flatPositions.clear();
        int wrappedPosition = 0;
        final int wrappedCount = wrapped.getCount();

        Object previous = null;
        // An empty wrapped adapter leaves no headers and no rows.
        while (wrappedPosition < wrappedCount) {
            final Object current = wrapped.getItem(wrappedPosition);
            // The binder sees this item and the previous one (null for the first). It may add
            // headers through onSection before this item's slot is recorded, so those headers sit
            // above the item.
            binder.bind(sectionObserver, current, previous, wrappedPosition);
            // Each item slot stores the header offset at that point, and the slot's flat position
            // minus that value gives back the wrapped position. With one header before wrapped
            // item 0, the header is at flat 0 and the item at flat 1 storing 1, and 1 - 1 = 0.
            flatPositions.add((wrappedPosition + headers.size()), headers.size());
            ++wrappedPosition;
            previous = current;
        }
    }

    /**
     * @return the layout ID for the header
     */
    protected abstract int getHeaderLayoutId();

    /**
     * Bind the header to the divider view.
     *
     * @param view the view to bind
     * @param header the header to bind
     * @param flatPosition the flat position of the header
     */
    protected abstract void bindHeader(View view, O header, int flatPosition);

    /**
     * Implementation of getView() and getDropDownView().
     *
     * @param position the position to get
     * @param reusable the view to reuse
     * @param parent the view group to use for inflation
     * @return the view to show
     */
    private View getViewInternal(final int position, final View reusable, final ViewGroup parent) {
        final int flatCount = position;
        final int type = getItemViewType(position);
        // A recycled view is reused only when its tag records the same view type. Otherwise null
        // is passed on and a fresh view is made, so a header layout never reaches the wrapped
        // adapter and a wrapped row is never bound as a header.
        final Integer viewType = (Integer) (reusable == null ? null : ((View) reusable)
                .getTag(R.id.levelup_list_item_view_type));
        final View reusableValidated = (viewType == null || type != viewType ? null : reusable);

        final View view;
        final O header = headers.get(flatCount);
        if (header != null) {
            view = (reusableValidated != null ? reusableValidated : View.inflate(
                    parent.getContext(), getHeaderLayoutId(), null));
            // bindHeader receives the flat position, not a wrapped one.
            bindHeader(view, header, flatCount);
        } else {
            view = wrapped
                    .getView(toWrappedPosition(flatCount), reusableValidated, parent);
        }

        // The tag is written on every returned view, including views the wrapped adapter inflated,
        // so the next reuse can be checked.
        view.setTag(R.id.levelup_list_item_view_type, type);
        return view;
    }

    /**
     * Map an external flat position to an internal wrapped position.
     *
     * @param position the external flat position to map
     * @return the internal wrapped position
     */
    private int toWrappedPosition(final int position) {
        // Valid only for 0 <= position < getCount(); header slots yield -1.
        final int storedPosition = flatPositions.get(position);
        return (-1 == storedPosition ? -1 : (position - storedPosition));
    }

    /**
     * @param position the position to check
     * @return true if the position is a header
     */
    private boolean isHeader(final int position) {
        return null != headers.get(position);
    }

    /**
     * A section observer that observes a binder and builds a model with the sections it sees.
     *
     * @param <T> the type of section object to use
     * @param <U> the type of list adapter that can be wrapped by this adapter
     */
    private static class SectionObserver<T, U extends ListAdapter> implements SectionListener<T, U> {
        /**
         * The parent adapter that created this observer.
         */
        /* package */final SectionedListAdapter<T, U> adapter;

        /**
         * Constructor.
         *
         * @param callbacks the callbacks belonging to this observer
         */
        /* package */SectionObserver(final SectionedListAdapter<T, U> callbacks) {
            super();
            this.adapter = callbacks;
        }

        /**
         * Add a section view.
         *
         * @param position the position to add the divider to
         * @param section the section divider
         */
        @Override
        public void onSection(final int position, final T section) {
            // These calls arrive during rebuild(); the header is stored before the current item's
            // slot.
            adapter.addHeader(section, position);
        }
    }

    /**
     * An observer for wrapped adapters that posts notifications for changes for itself.
     */
    private class WrappedObserver extends DataSetObserver {
        /**
         * The adapter that owns this observer.
         */
        /* package */final SectionedListAdapter<O, L> adapter;

        /**
         * Constructor.
         *
         * @param callbacks the callbacks that own this observer
         */
        /* package */WrappedObserver(final SectionedListAdapter<O, L> callbacks) {
            super();
            this.adapter = callbacks;
        }

        @Override
        public void onChanged() {
            // The model is rebuilt before listeners are notified, so they read counts and
            // positions that match the new wrapped data.
            adapter.rebuild();
            adapter.observable.notifyChanged();
        }

        @Override
        public void onInvalidated() {
            adapter.rebuild();
            adapter.observable.notifyInvalidated();
        }
    }
}
