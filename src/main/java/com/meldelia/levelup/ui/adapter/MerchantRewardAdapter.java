/*
 * Backs a list view with a MerchantRewardList that setRewards replaces whole. Rows are recycled,
 * and every field is rewritten on each bind, with a missing value or expiry shown as empty text.
 */
package com.meldelia.levelup.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meldelia.levelup.core.model.MerchantReward;
import com.meldelia.levelup.core.model.MerchantRewardList;
import com.meldelia.levelup.core.model.MonetaryValue;
import com.meldelia.levelup.ui.R;

/**
 * Lists a merchant's rewards: title, description, remaining value and expiry of each.
 */
public final class MerchantRewardAdapter extends BaseAdapter {

    @NonNull
    private final Context context;

    /**
     * Starts empty, so getCount is 0 before the first setRewards and rewards is never null.
     */
    @NonNull
    private MerchantRewardList rewards = new MerchantRewardList();

    /**
     * @param context the context to inflate rows and format values with.
     */
    public MerchantRewardAdapter(@NonNull final Context context) {
        this.context = context;
    }

    /**
     * Replaces the rewards shown.
     *
     * @param rewards the rewards to show.
     */
    public void setRewards(@NonNull final MerchantRewardList rewards) {
        this.rewards = rewards;
        // Tells the list its data changed so it redraws its rows from the new list.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return rewards.size();
    }

    @Override
    public MerchantReward getItem(final int position) {
        return rewards.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // Ids are just positions, so they don't follow a reward across setRewards.
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        // A recycled row has its title, description, value and expiry all set again below, blanks
        // included, so nothing of its earlier reward shows.
        final View row = convertView != null ? convertView : LayoutInflater.from(context)
                .inflate(R.layout.levelup_merchant_reward_list_item, parent, false);
        // A remaining value such as "1250" is parsed as a long and formatted by MonetaryValue with
        // its currency symbol; text that isn't a whole number makes Long.parseLong throw from
        // getView.
        final MerchantReward reward = getItem(position);
        ((TextView) row.findViewById(R.id.levelup_merchant_reward_title)).setText(reward.getTitle());
        ((TextView) row.findViewById(R.id.levelup_merchant_reward_description))
                .setText(reward.getDescription());
        // The remaining value is an amount in cents, kept as text.
        final String value = reward.getValueRemainingAmount();
        ((TextView) row.findViewById(R.id.levelup_merchant_reward_value)).setText(value == null
                ? "" : new MonetaryValue(Long.parseLong(value))
                .getFormattedAmountWithCurrencySymbol(context));
        // The expiry text goes into the format string as it comes, without parsing.
        final String expiresAt = reward.getExpiresAt();
        ((TextView) row.findViewById(R.id.levelup_merchant_reward_expiration)).setText(
                expiresAt == null ? "" : context.getString(R.string.levelup_merchant_reward_expires_format,
                        expiresAt));
        return row;
    }
}
