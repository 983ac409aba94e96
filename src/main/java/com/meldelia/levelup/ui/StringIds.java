/*
 * Names string ids as int constants for code that builds or shows text. Five hold literal values,
 * consecutive from 2131623936 to 2131623940 but declared out of value order. The others take the
 * same-named field of R.string, so their values come from R rather than from this class.
 */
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
     * Lowest literal, 2131623936. The others by value are merchant rewards (937), mile (938), cart
     * items (939) and place (940), so declaration order says nothing about value order.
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

    /**
     * String resources read through this class; their ids are those aapt gives (see R).
     */
    public static final int app_name = R.string.app_name;
    /**
     * Each line from here reads R.string under the same name, so renaming or removing that R field
     * breaks compilation here instead of leaving an outdated number.
     */
    public static final int levelup_activity_gift_card_order
        = R.string.levelup_activity_gift_card_order;
    public static final int levelup_activity_payment_method_detail
        = R.string.levelup_activity_payment_method_detail;
    public static final int levelup_credit_prefix = R.string.levelup_credit_prefix;
    public static final int levelup_order_ahead_menu_item_detail_footer_format
        = R.string.levelup_order_ahead_menu_item_detail_footer_format;
    public static final int levelup_order_ahead_review_order_credit
        = R.string.levelup_order_ahead_review_order_credit;
    public static final int levelup_order_ahead_review_order_credit_format
        = R.string.levelup_order_ahead_review_order_credit_format;
    public static final int levelup_order_ahead_review_order_service_fee
        = R.string.levelup_order_ahead_review_order_service_fee;
    public static final int levelup_order_ahead_review_order_subtotal
        = R.string.levelup_order_ahead_review_order_subtotal;
    public static final int levelup_order_ahead_review_order_tax
        = R.string.levelup_order_ahead_review_order_tax;
    public static final int levelup_order_ahead_review_order_total
        = R.string.levelup_order_ahead_review_order_total;
    public static final int levelup_order_ahead_review_order_total_format
        = R.string.levelup_order_ahead_review_order_total_format;
    public static final int levelup_payment_method_none = R.string.levelup_payment_method_none;
    public static final int levelup_title_order_ahead_completed_order
        = R.string.levelup_title_order_ahead_completed_order;
    public static final int levelup_title_review_order = R.string.levelup_title_review_order;
}
