/*
 * Forwards phone-button taps to the adapter's action listener when one is set.
 */
package com.meldelia.levelup.ui.orderahead;

import android.view.View;

final class PhoneClickListener implements View.OnClickListener {

    final LocationViewHolder holder;
    final OrderAheadAdapter adapter;

    PhoneClickListener(LocationViewHolder holder, OrderAheadAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // Checked at each click, so taps made while no listener is set are ignored.
        if (holder.adapter.listener != null) {
            holder.adapter.listener.onPhoneClicked();
        }
    }
}
