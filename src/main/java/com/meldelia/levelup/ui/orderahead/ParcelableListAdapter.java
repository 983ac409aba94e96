package com.meldelia.levelup.ui.orderahead;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter of {@link Parcelable} items, each shown in the same layout.
 */
public abstract class ParcelableListAdapter extends BaseAdapter {

    @NonNull
    private final List<Parcelable> mItems = new ArrayList<>();

    /**
     * @param items the items to show, replacing the previous ones.
     */
    public final void setItems(@NonNull final List<? extends Parcelable> items) {
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return mItems.size();
    }

    @Override
    public final Parcelable getItem(final int position) {
        return mItems.get(position);
    }

    @Override
    public final long getItemId(final int position) {
        return position;
    }

    @Override
    public final View getView(final int position, final View convertView, final ViewGroup parent) {
        final View view = null != convertView ? convertView : LayoutInflater.from(
                parent.getContext()).inflate(getLayoutResId(), parent, false);
        bindView(view, getItem(position));
        return view;
    }

    /**
     * @return the layout of a row.
     */
    protected abstract int getLayoutResId();

    /**
     * @param view the row.
     * @param item the item to show in it.
     */
    protected abstract void bindView(View view, Parcelable item);
}
