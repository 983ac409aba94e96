/*
 * Re-exports twenty-six view ids of the generated R class under their own names; each field is set
 * once, when the class initializes, and holds the same int as its R counterpart, so looking a view
 * up by either gives the same view.
 */
package com.meldelia.levelup.ui;

/**
 * View ids.
 */
public final class ViewIds {

    /**
     * An id only names a view: findViewById returns null when the current layout holds no view
     * with this id, so callers must be on a screen whose layout declares it.
     */
    public static final int action_bar = R.id.action_bar;

    public static final int levelup_drawer_content = R.id.levelup_drawer_content;

    public static final int levelup_drawer_layout = R.id.levelup_drawer_layout;

    public static final int levelup_fragment_content = R.id.levelup_fragment_content;

    /**
     * Distinct resource names get distinct ids in R, so no two fields here share a value.
     */
    public static final int levelup_list_item_order_refunded_mark
        = R.id.levelup_list_item_order_refunded_mark;

    public static final int levelup_list_item_order_text3 = R.id.levelup_list_item_order_text3;

    public static final int levelup_navigation_payment_method_description_container
        = R.id.levelup_navigation_payment_method_description_container;

    public static final int levelup_order_ahead_completed_order_order_item
        = R.id.levelup_order_ahead_completed_order_order_item;

    public static final int levelup_order_ahead_completed_order_recycler
        = R.id.levelup_order_ahead_completed_order_recycler;

    public static final int levelup_order_ahead_item_detail_recycler
        = R.id.levelup_order_ahead_item_detail_recycler;

    public static final int levelup_order_ahead_menu_item_detail_add_to_cart
        = R.id.levelup_order_ahead_menu_item_detail_add_to_cart;

    public static final int levelup_order_ahead_menu_item_detail_edit_container
        = R.id.levelup_order_ahead_menu_item_detail_edit_container;

    public static final int levelup_order_ahead_menu_item_detail_remove
        = R.id.levelup_order_ahead_menu_item_detail_remove;

    /**
     * Ids are plain ints, so nothing stops one from being passed where a string or layout resource
     * id is expected; the mistake shows only at run time.
     */
    public static final int levelup_order_ahead_menu_item_detail_total
        = R.id.levelup_order_ahead_menu_item_detail_total;

    public static final int levelup_order_ahead_menu_item_detail_update
        = R.id.levelup_order_ahead_menu_item_detail_update;

    public static final int levelup_order_ahead_review_order_recycler
        = R.id.levelup_order_ahead_review_order_recycler;

    public static final int levelup_order_ahead_review_order_submit_button
        = R.id.levelup_order_ahead_review_order_submit_button;

    public static final int levelup_order_ahead_review_order_total
        = R.id.levelup_order_ahead_review_order_total;

    public static final int levelup_order_ahead_suggested_orders_recycler
        = R.id.levelup_order_ahead_suggested_orders_recycler;

    /**
     * Pointing a field at another R id changes which view every caller of this constant finds,
     * with no compile error at the call site.
     */
    public static final int levelup_rewards_current_status_blurb
        = R.id.levelup_rewards_current_status_blurb;

    public static final int levelup_rewards_current_status_label
        = R.id.levelup_rewards_current_status_label;

    public static final int levelup_rewards_visit_based_status_step_description
        = R.id.levelup_rewards_visit_based_status_step_description;

    public static final int levelup_rewards_visit_based_status_step_image
        = R.id.levelup_rewards_visit_based_status_step_image;

    public static final int levelup_rewards_visit_based_status_step_subtitle
        = R.id.levelup_rewards_visit_based_status_step_subtitle;

    public static final int levelup_rewards_visit_based_status_step_title
        = R.id.levelup_rewards_visit_based_status_step_title;

    /**
     * A new view id must be declared in a layout or ids resource before a field here can refer to
     * it, or this class stops compiling.
     */
    public static final int levelup_rewards_visit_based_status_steps_list_container
        = R.id.levelup_rewards_visit_based_status_steps_list_container;
}
