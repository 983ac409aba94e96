/*
 * Shows one menu item with its option groups in a list, keeps the user's choice of options,
 * quantity and special instructions, and tracks a running total for the footer. onCreate reads the
 * required menu item and an optional order item from the arguments, or restores the selection and
 * total from saved state. onViewCreated then builds the adapter, sticky headers, listeners and
 * footer around that state. The adapter reports user changes back through the RangeCallbacks
 * methods: setRange toggles an option and moves the total, setIndex rescales the total to a new
 * quantity, setText stores instructions, and setValue marks a group row valid or invalid.
 * Subclasses decide what adding, updating and removing do.
 */
package com.meldelia.levelup.ui.fragment.orderahead;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldelia.levelup.core.model.MonetaryValue;
import com.meldelia.levelup.core.model.orderahead.OrderAheadMenuItem;
import com.meldelia.levelup.core.model.orderahead.OrderAheadMenuOption;
import com.meldelia.levelup.core.model.orderahead.OrderAheadMenuOptionGroup;
import com.meldelia.levelup.core.model.orderahead.OrderAheadOrderItem;
import com.meldelia.levelup.core.util.ReflectionUtils;
import com.meldelia.levelup.ui.LayoutIds;
import com.meldelia.levelup.ui.StringIds;
import com.meldelia.levelup.ui.ViewIds;
import com.meldelia.levelup.ui.orderahead.OrderAheadMenuItemDetailAdapter;
import com.meldelia.levelup.ui.orderahead.OrderAheadMenuItemDetailMode;
import com.meldelia.levelup.ui.orderahead.RangeCallbacks;
import com.meldelia.levelup.ui.adapter.item.OptionGroupRow;
import com.meldelia.levelup.ui.adapter.item.OptionGroupRowImpl;
import com.meldelia.levelup.ui.util.AmountFormatter;
import com.meldelia.levelup.ui.util.ViewFinder;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Fragment that can be used to view details about a {@link OrderAheadMenuItem}
 * and associated {@link OrderAheadMenuOption}s.
 */
public abstract class AbstractOrderAheadMenuItemDetailFragment extends Fragment implements
        RangeCallbacks {

    /**
     * Argument keys carry the parcelled menu and order items; the state keys below let the groups,
     * selection, total, instructions and quantity survive recreation.
     */
    private static final String sMenuItemKey = ReflectionUtils
            .argumentKey(AbstractOrderAheadMenuItemDetailFragment.class, "mMenuItem");

    private static final String sOrderItemKey = ReflectionUtils
            .argumentKey(AbstractOrderAheadMenuItemDetailFragment.class, "mOrderItem");

    private static final String sCurrentTotalKey = ReflectionUtils.stateKey(
            AbstractOrderAheadMenuItemDetailFragment.class, "mCurrentTotal");

    private static final String sOptions = ReflectionUtils.stateKey(
            AbstractOrderAheadMenuItemDetailFragment.class, "mSelectedOptions");

    private static final String sGroups = ReflectionUtils.stateKey(
            AbstractOrderAheadMenuItemDetailFragment.class, "mGroups");

    private static final String sSpecialInstructions = ReflectionUtils.stateKey(
            AbstractOrderAheadMenuItemDetailFragment.class, "mSpecialInstructions");

    private static final String sQuantity = ReflectionUtils.stateKey(
            AbstractOrderAheadMenuItemDetailFragment.class, "mQuantity");

    /**
     * Every option group of the menu item, keyed by group id, filled on a fresh onCreate and used
     * to look up option prices and choice limits; it is saved and restored as a Serializable.
     */
    private HashMap<Long, OrderAheadMenuOptionGroup> mGroups = new HashMap<>();

    /* package */
    HashMap<Long, List<Long>> mSelectedOptions = new HashMap<>();

    /* package */
    OrderAheadMenuItemDetailAdapter mAdapter;

    /* package */
    OrderAheadMenuItem mMenuItem;

    /* package */
    OrderAheadOrderItem mOrderItem;

    /* package */
    MonetaryValue mCurrentTotal;

    private RecyclerView mRecyclerView;

    /**
     * Null until onViewCreated, so a price change before then updates mCurrentTotal without
     * touching any footer text.
     */
    private TextView mTotalView;

    /* package */
    String mSpecialInstructions;

    /* package */
    int mQuantity;

    /**
     * Set true only on a fresh onCreate and never saved, so after recreation it stays false and
     * the adapter is given RESTORED mode.
     */
    private boolean mHasOrderItem;

    /**
     * Collects the selected option IDs of all option groups.
     *
     * @param fragment the fragment holding the selection.
     * @return the selected option IDs.
     */
    /* package */static List<Long> getSelectedOptionIds(
            final AbstractOrderAheadMenuItemDetailFragment fragment) {
        // Flattens every group's selected list into one; the order follows HashMap iteration,
        // which is unspecified, and the result is empty when nothing is selected.
        final List<Long> ids = new ArrayList<>();

        for (final List<Long> options : fragment.mSelectedOptions.values()) {
            ids.addAll(options);
        }

        return ids;
    }

    /**
     * Put arguments for displaying a menu item or order item.
     * 
     * @param args {@link Bundle} to put the arguments in.
     * @param menuItem the menu item to display.
     * @param orderItem the order item for which to display a menu item.
     */
    public final void putItemArguments(final Bundle args,
            final OrderAheadMenuItem menuItem, final OrderAheadOrderItem orderItem) {

        // The fragment keeps this same Bundle object, so the two puts after this call still end up
        // in its arguments, where onCreate reads them.
        super.setArguments(args);
        args.putParcelable(sMenuItemKey, menuItem);
        args.putParcelable(sOrderItemKey, orderItem);
    }

    /**
     * @param itemId the id of the order item to remove.
     */
    public abstract void onRemoveFromCart(final long itemId);

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {

        return inflater.inflate(LayoutIds.levelup_fragment_order_ahead_menu_item_detail, container,
                false);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(view,
                ViewIds.levelup_order_ahead_item_detail_recycler);

        mRecyclerView = recyclerView;

        recyclerView.setLayoutManager(new LinearLayoutManager());

        // The adapter's item is seeded with the order item's option ids when one exists, or an
        // empty list, plus the quantity and instructions set in onCreate.
        final List<Long> options = mOrderItem != null ? mOrderItem.getOptionIds() : new ArrayList<Long>();

        final OrderAheadOrderItem item = new OrderAheadOrderItem(mMenuItem.getId(), options,
                mQuantity, mSpecialInstructions);

        final int viewMode;

        // A fresh creation with an order item gives EDIT, a fresh creation without one gives ADD,
        // and any restore from saved state gives RESTORED because mHasOrderItem is then false.
        if (mHasOrderItem && mOrderItem != null) {
            viewMode = OrderAheadMenuItemDetailMode.EDIT;
        } else if (mHasOrderItem) {
            viewMode = OrderAheadMenuItemDetailMode.ADD;
        } else {
            viewMode = OrderAheadMenuItemDetailMode.RESTORED;
        }

        mAdapter = new OrderAheadMenuItemDetailAdapter(mActivity, mMenuItem, this, item, viewMode);

        recyclerView.setAdapter(mAdapter);

        // Headers stay pinned while scrolling; the same decoration instance is handed to
        // ItemDetailCallback, which is registered as an observer of the adapter's data.
        final StickyRecyclerHeadersDecoration itemTouchHelper = new StickyRecyclerHeadersDecoration(new SectionHeaderAdapter(this));

        recyclerView.addItemDecoration(itemTouchHelper);

        recyclerView.addOnScrollListener(new ItemDetailScrollListener(this, mActivity));

        mAdapter.registerAdapterDataObserver(new ItemDetailCallback(this, itemTouchHelper));

        final TextView totalView = (TextView) ViewFinder.findView(view,
                ViewIds.levelup_order_ahead_menu_item_detail_total);

        mTotalView = totalView;

        // The footer starts from the total computed or restored in onCreate; later price changes
        // rewrite it through mTotalView.
        totalView.setText(AmountFormatter.format(mActivity,
                StringIds.levelup_order_ahead_menu_item_detail_footer_format, mCurrentTotal));

        final Button addToCart = (Button) ViewFinder.findView(view,
                ViewIds.levelup_order_ahead_menu_item_detail_add_to_cart);

        addToCart.setOnClickListener(new AddToCartWithQuantityClickListener(this));

        final LinearLayout editContainer = (LinearLayout) ViewFinder.findView(view,
                ViewIds.levelup_order_ahead_menu_item_detail_edit_container);

        final View updateCart = ViewFinder.findView(view,
                ViewIds.levelup_order_ahead_menu_item_detail_update);

        updateCart.setOnClickListener(new AddToCartClickListener(this));

        final View removeFromCart = ViewFinder.findView(view,
                ViewIds.levelup_order_ahead_menu_item_detail_remove);

        removeFromCart.setOnClickListener(new RemoveItemClickListener(this));

        // A new item shows the single add button; an existing order item hides it and shows the
        // edit container with the update and remove controls.
        if (mOrderItem == null) {
            addToCart.setVisibility(View.VISIBLE);
            editContainer.setVisibility(View.GONE);
        } else {
            addToCart.setVisibility(View.GONE);
            editContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // mMenuItem is non-null here because onCreate throws without it.
        mActivity.setTitle(mMenuItem.getName());
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle args = getArguments();

        if (args != null) {
            mMenuItem = args.getParcelable(sMenuItemKey);
            mOrderItem = args.getParcelable(sOrderItemKey);
        }

        // Without a menu item nothing in this fragment can work, so creation fails at once instead
        // of later in onViewCreated.
        if (mMenuItem == null) {
            throw new IllegalArgumentException("setArguments() must be called with an item.");
        }

        if (savedInstanceState == null) {

            // Every group gets an entry, even with nothing selected, so setValue and setRange find
            // a list for each known group id.
            for (final OrderAheadMenuOptionGroup group : mMenuItem.getOptionGroups()) {
                mGroups.put(group.getId(), group);

                if (!mSelectedOptions.containsKey(group.getId())) {
                    mSelectedOptions.put(group.getId(), new ArrayList<Long>());
                }
            }

            mHasOrderItem = true;

            // The total starts at the menu item's price times the quantity, and option prices are
            // added as they are toggled.
            mCurrentTotal = new MonetaryValue(mMenuItem.getPriceAmount().getAmount()
                    * (mOrderItem != null ? mOrderItem.getQuantity() : 1));

            // An existing order item brings its instructions and quantity; a new item starts at
            // quantity 1 with no instructions.
            if (mOrderItem != null) {
                mSpecialInstructions = mOrderItem.getSpecialInstructions();
                mQuantity = mOrderItem.getQuantity();
            } else {
                mQuantity = 1;
            }
        } else {
            //noinspection unchecked
            final HashMap<Long, OrderAheadMenuOptionGroup> maybeGroups = (HashMap<Long, OrderAheadMenuOptionGroup>) savedInstanceState
                    .getSerializable(sGroups);
            // A missing entry keeps the empty map from field initialization instead of replacing
            // it with null.
            if (maybeGroups != null) {
                mGroups = maybeGroups;
            }

            //noinspection unchecked
            final HashMap<Long, List<Long>> maybeSelectedOptions = (HashMap<Long, List<Long>>) savedInstanceState
                    .getSerializable(sOptions);
            if (maybeSelectedOptions != null) {
                mSelectedOptions = maybeSelectedOptions;
            }

            // getInt gives 0 and getString gives null when a key is absent.
            mSpecialInstructions = savedInstanceState.getString(sSpecialInstructions);
            mQuantity = savedInstanceState.getInt(sQuantity);

            mCurrentTotal = savedInstanceState.getParcelable(sCurrentTotalKey);
        }

    }

    /**
     * @param item the order item.
     */
    public abstract void onUpdateCartItem(final OrderAheadOrderItem item);

    /**
     * @param item the order item.
     * @param currentTotal the current total of the item.
     */
    public abstract void onAddToCart(final OrderAheadOrderItem item, final MonetaryValue currentTotal);

    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        // Each value written here is read back under the same key in onCreate's restore branch.
        outState.putParcelable(sCurrentTotalKey, mCurrentTotal);
        outState.putSerializable(sGroups, mGroups);
        outState.putSerializable(sOptions, mSelectedOptions);
        outState.putString(sSpecialInstructions, mSpecialInstructions);
        outState.putInt(sQuantity, mQuantity);
    }

    /**
     * Toggles one option. If the group has no list yet, a list holding only this option is made.
     * Otherwise the option is removed when present, taking its price off, or appended when absent,
     * adding its price. setValue then rechecks the group's choice limits. Example: at quantity 2
     * an option priced 150 adds 300 on the first tap and removes 300 on the next.
     */
    @Override
    public final void setRange(final long groupId, final long optionId) {
        if (!mSelectedOptions.containsKey(groupId)) {
            final List<Long> options = new ArrayList<>();
            options.add(optionId);
            mSelectedOptions.put(groupId, options);
        } else {
            final List<Long> options = mSelectedOptions.get(groupId);

            // optionId is boxed to a Long here, so remove deletes by value rather than by index
            // and returns whether it was there.
            if (!options.remove(optionId)) {
                options.add(optionId);

                addOptionPrice(mGroups.get(groupId), optionId);

            } else {
                subtractOptionPrice(mGroups.get(groupId), optionId);
            }
        }

        setValue(groupId);
    }

    /**
     * Finds the first option in the group with this id and takes quantity times its price off the
     * total; an id not in the group leaves the total unchanged.
     */
    private void subtractOptionPrice(final OrderAheadMenuOptionGroup group, final long id) {
        for (final OrderAheadMenuOption option : group.getOptions()) {

            if (option.getId() != id) {
                continue;
            }

            mCurrentTotal = new MonetaryValue(mCurrentTotal.getAmount() - mQuantity
                    * option.getPriceAmount().getAmount());

            if (mTotalView != null) {
                mTotalView.setText(AmountFormatter.format(mActivity,
                        StringIds.levelup_order_ahead_menu_item_detail_footer_format, mCurrentTotal));
            }

            break;
        }
    }

    /**
     * Mirror of subtractOptionPrice: the first option with a matching id adds quantity times its
     * price, and no match changes nothing.
     */
    private void addOptionPrice(final OrderAheadMenuOptionGroup group, final long id) {
        for (final OrderAheadMenuOption option : group.getOptions()) {

            if (option.getId() != id) {
                continue;
            }

            mCurrentTotal = new MonetaryValue(mCurrentTotal.getAmount() + mQuantity
                    * option.getPriceAmount().getAmount());

            if (mTotalView != null) {
                mTotalView.setText(AmountFormatter.format(mActivity,
                        StringIds.levelup_order_ahead_menu_item_detail_footer_format, mCurrentTotal));
            }

            break;
        }
    }

    /**
     * True only when the group has a list and that list holds the option; an unknown group gives
     * false.
     */
    @Override
    public final boolean isInRange(final long groupId, final long optionId) {
        return mSelectedOptions.containsKey(groupId) && mSelectedOptions.get(groupId).contains(optionId);
    }

    /**
     * Does nothing until the adapter exists, or when the adapter has no row for this group.
     */
    @Override
    public final void setValue(final long groupId) {
        if (mAdapter != null) {
            final OptionGroupRow row = (OptionGroupRowImpl) mAdapter.optionGroupRows.get(groupId);

            if (row != null) {
                final List<Long> options = mSelectedOptions.get(groupId);

                final OrderAheadMenuOptionGroup group = mGroups.get(groupId);

                boolean isValid;

                // Choice limits: equal minimum and maximum need exactly that many; no maximum
                // needs at least the minimum, or accepts anything when the minimum is 0; minimum 0
                // with a maximum needs at most the maximum; otherwise the count must lie between
                // both. Example: minimum 1, maximum 3 with 2 selected is valid, with 0 selected it
                // is not.
                if (group.getMaximumChoices() != null
                        && group.getMinimumChoices() == group.getMaximumChoices()) {

                    isValid = group.getMinimumChoices() == options.size();

                } else if (group.getMaximumChoices() == null && group.getMinimumChoices() != 0) {

                    isValid = options.size() >= group.getMinimumChoices();

                } else if (group.getMaximumChoices() == null && group.getMinimumChoices() == 0) {

                    isValid = true;

                } else if (group.getMinimumChoices() == 0 && group.getMaximumChoices() != null) {

                    isValid = options.size() <= group.getMaximumChoices();

                } else if (group.getMaximumChoices() != group.getMinimumChoices()) {

                    isValid = group.getMaximumChoices() >= options.size()
                            && group.getMinimumChoices() <= options.size();

                } else {

                    isValid = false;

                }

                if (isValid) {
                    row.markValid();
                } else {
                    row.markInvalid();
                }

                // Invalidating and requesting layout makes the list redraw the row after its valid
                // or invalid mark changes.
                if (mRecyclerView != null) {
                    mRecyclerView.invalidate();
                    mRecyclerView.requestLayout();
                }
            }
        }
    }

    @Override
    public final void setText(final String text) {
        // Only stored; nothing is redrawn, and the value is written out in onSaveInstanceState.
        mSpecialInstructions = text;
    }

    /**
     * Rescales the total to a new quantity: the per-unit amount is the current total divided by
     * the old quantity, then multiplied by the new one. Example: a total of 1050 at quantity 2
     * gives 525 per unit, so quantity 3 gives 1575.
     */
    @Override
    public final void setIndex(final int index) {

        final long basePrice;

        // Integer division truncates, and an old quantity of 0 would divide by zero, so the
        // per-unit amount becomes 0 and every later quantity then gives a total of 0.
        if (mQuantity > 0) {
            basePrice = mCurrentTotal.getAmount() / mQuantity;
        } else {
            basePrice = 0;
        }

        mQuantity = index;

        mCurrentTotal = new MonetaryValue(basePrice * mQuantity);

        if (mTotalView != null) {
            mTotalView.setText(AmountFormatter.format(mActivity,
                    StringIds.levelup_order_ahead_menu_item_detail_footer_format, mCurrentTotal));
        }
    }

}
