package com.meldelia.levelup.ui;

/**
 * <p>IDs for strings of the library.</p>
 *
 */
public final class StringIds {

    /**
     * <p>String ID: CartItems plural format</p>
     */
    public static final int levelup_order_ahead_cart_items_format = 2131623939;

    /**
     * The five string values run 2131623936 to 2131623940 with no gaps or repeats, but the fields
     * are not declared in value order.
     */
    public static final int levelup_loyalty_progress_bar_view_savings_and_visits_format
        = 2131623936;

    public static final int levelup_mile = 2131623938;

    /**
     * <p>String ID: available merchant rewards</p>
     */
    public static final int levelup_merchant_rewards_available_rewards = 2131623937;

    /**
     * <p>String ID: place (referencing a physical place)</p>
     */
    public static final int levelup_place = 2131623940;
}
