/*
 * Maps layout names to fixed int ids, one public static final int per layout, with no methods and
 * no other state. Each value is a compile-time constant, so the compiler copies it into every
 * class that reads it, and a changed value reaches those classes only when they are recompiled.
 * Names run in ASCII order, from abc_ through design_, layout_, levelup_, notification_ and
 * select_ to support_. The 229 values rise with them from 2130903040 to 2130903269, each one more
 * than the one before apart from a single step of two, so no two constants share a value.
 */
package com.meldelia.levelup.ui;

/**
 * <p>Layout resource IDs.</p>
 */
public final class LayoutIds {

    /**
     * First and lowest value. Up to abc_simple_dropdown_hint, each constant equals this value plus
     * its position counted from zero, so abc_simple_dropdown_hint at position 24 is 2130903040 +
     * 24 = 2130903064.
     */
    public static final int abc_action_bar_title_item = 2130903040;

    public static final int abc_action_bar_up_container = 2130903041;

    public static final int abc_action_bar_view_list_nav_layout = 2130903042;

    public static final int abc_action_menu_item_layout = 2130903043;

    public static final int abc_action_menu_layout = 2130903044;

    public static final int abc_action_mode_bar = 2130903045;

    public static final int abc_action_mode_close_item_material = 2130903046;

    public static final int abc_activity_chooser_view = 2130903047;

    public static final int abc_activity_chooser_view_list_item = 2130903048;

    public static final int abc_alert_dialog_material = 2130903049;

    public static final int abc_dialog_title_material = 2130903050;

    public static final int abc_expanded_menu_layout = 2130903051;

    public static final int abc_list_menu_item_checkbox = 2130903052;

    public static final int abc_list_menu_item_icon = 2130903053;

    public static final int abc_list_menu_item_layout = 2130903054;

    public static final int abc_list_menu_item_radio = 2130903055;

    public static final int abc_popup_menu_item_layout = 2130903056;

    public static final int abc_screen_content_include = 2130903057;

    public static final int abc_screen_simple = 2130903058;

    public static final int abc_screen_simple_overlay_action_mode = 2130903059;

    public static final int abc_screen_toolbar = 2130903060;

    public static final int abc_search_dropdown_item_icons_2line = 2130903061;

    public static final int abc_search_view = 2130903062;

    public static final int abc_select_dialog_material = 2130903063;

    /**
     * Last value before the only step of two. The next constant is 2130903066, so 2130903065 is
     * the one integer between 2130903040 and 2130903269 that no constant here holds.
     */
    public static final int abc_simple_dropdown_hint = 2130903064;

    /**
     * From here to the end, each value is 2130903041 plus the position counted from the first
     * constant. Position 25 gives 2130903066 here, and position 228 gives 2130903269 for the last
     * constant.
     */
    public static final int design_navigation_item = 2130903066;

    public static final int design_navigation_item_header = 2130903067;

    public static final int design_navigation_item_separator = 2130903068;

    public static final int design_navigation_item_subheader = 2130903069;

    public static final int design_navigation_menu = 2130903070;

    /**
     * The layout_ prefix sorts after design_ and before levelup_, matching the rise from
     * 2130903070 to 2130903071. Adjacent constants here differ by exactly one, so a name slotted
     * between two of them by alphabet has no unused integer left between their values.
     */
    public static final int layout_snackbar = 2130903071;

    public static final int layout_snackbar_include = 2130903072;

    public static final int layout_tab_icon = 2130903073;

    public static final int layout_tab_text = 2130903074;

    /**
     * Start of the levelup_activity_ run: 41 constants from 2130903075 to 2130903115, followed
     * directly by the fragment run at 2130903116.
     */
    public static final int levelup_activity_add_credit_card = 2130903075;

    public static final int levelup_activity_add_sprint_billing = 2130903076;

    public static final int levelup_activity_assimilation = 2130903077;

    public static final int levelup_activity_attributions = 2130903078;

    public static final int levelup_activity_cafeteria_mode_rewards = 2130903079;

    public static final int levelup_activity_claim_failure = 2130903080;

    public static final int levelup_activity_claim_success = 2130903081;

    public static final int levelup_activity_code = 2130903082;

    public static final int levelup_activity_create_lock = 2130903083;

    public static final int levelup_activity_deep_link = 2130903084;

    public static final int levelup_activity_edit_credit_cards = 2130903085;

    public static final int levelup_activity_external_online_ordering = 2130903086;

    public static final int levelup_activity_forgot_password = 2130903087;

    public static final int levelup_activity_full_location_details = 2130903088;

    public static final int levelup_activity_gift_card_order = 2130903089;

    public static final int levelup_activity_interstitial = 2130903090;

    public static final int levelup_activity_location_details = 2130903091;

    public static final int levelup_activity_locations_list = 2130903092;

    public static final int levelup_activity_lock = 2130903093;

    public static final int levelup_activity_logged_out_landing = 2130903094;

    public static final int levelup_activity_logout = 2130903095;

    public static final int levelup_activity_menu = 2130903096;

    public static final int levelup_activity_not_payment_eligible = 2130903097;

    public static final int levelup_activity_order_ahead = 2130903098;

    public static final int levelup_activity_payment_method_detail = 2130903099;

    public static final int levelup_activity_permissions_request = 2130903100;

    public static final int levelup_activity_preseed_locations = 2130903101;

    public static final int levelup_activity_receipt = 2130903102;

    public static final int levelup_activity_refer_a_friend = 2130903103;

    public static final int levelup_activity_registration_flow = 2130903104;

    public static final int levelup_activity_registration_flow_favorite_location = 2130903105;

    public static final int levelup_activity_rewards = 2130903106;

    public static final int levelup_activity_scan = 2130903107;

    public static final int levelup_activity_select_payment_preference = 2130903108;

    public static final int levelup_activity_select_payment_type = 2130903109;

    public static final int levelup_activity_settings = 2130903110;

    public static final int levelup_activity_support_ticket = 2130903111;

    public static final int levelup_activity_transaction_history = 2130903112;

    public static final int levelup_activity_user_profile = 2130903113;

    public static final int levelup_activity_user_profile_favorite_location = 2130903114;

    public static final int levelup_activity_webview = 2130903115;

    /**
     * A fragment id sits at no fixed offset from the activity id of the same suffix. For
     * add_credit_card it is 2130903116 - 2130903075 = 41 above, and for code it is 2130903123 -
     * 2130903082 = 41, but for lock it is 2130903145 - 2130903093 = 52. Pair fragment and activity
     * ids by name, not by arithmetic.
     */
    public static final int levelup_fragment_add_credit_card = 2130903116;

    public static final int levelup_fragment_add_sprint_billing = 2130903117;

    public static final int levelup_fragment_assimilation = 2130903118;

    public static final int levelup_fragment_cafeteria_mode_locations_list = 2130903119;

    public static final int levelup_fragment_cafeteria_mode_rewards = 2130903120;

    public static final int levelup_fragment_claim_interstitial = 2130903121;

    public static final int levelup_fragment_claim_success = 2130903122;

    public static final int levelup_fragment_code = 2130903123;

    public static final int levelup_fragment_connected_apps_permissions = 2130903124;

    public static final int levelup_fragment_date_of_birth_picker = 2130903125;

    public static final int levelup_fragment_deep_link = 2130903126;

    public static final int levelup_fragment_delivery_address_add = 2130903127;

    public static final int levelup_fragment_delivery_address_picker = 2130903128;

    public static final int levelup_fragment_edit_credit_cards = 2130903129;

    public static final int levelup_fragment_expiration_date_picker = 2130903130;

    public static final int levelup_fragment_expiration_date_spinner = 2130903131;

    public static final int levelup_fragment_external_online_ordering = 2130903132;

    public static final int levelup_fragment_feedback_interstitial = 2130903133;

    public static final int levelup_fragment_forgot_password = 2130903134;

    public static final int levelup_fragment_gift_card_order = 2130903135;

    public static final int levelup_fragment_gift_card_order_confirmation = 2130903136;

    public static final int levelup_fragment_gift_card_order_success = 2130903137;

    public static final int levelup_fragment_interstitial = 2130903138;

    public static final int levelup_fragment_keypad_tip_selector = 2130903139;

    public static final int levelup_fragment_location_details = 2130903140;

    public static final int levelup_fragment_location_full_details = 2130903141;

    public static final int levelup_fragment_location_picker = 2130903142;

    public static final int levelup_fragment_locations_list = 2130903143;

    public static final int levelup_fragment_locations_map = 2130903144;

    public static final int levelup_fragment_lock = 2130903145;

    public static final int levelup_fragment_login = 2130903146;

    public static final int levelup_fragment_login_or_register_chooser = 2130903147;

    public static final int levelup_fragment_loyalty_progress = 2130903148;

    public static final int levelup_fragment_merchant_rewards = 2130903149;

    public static final int levelup_fragment_navigation_create_lock = 2130903150;

    public static final int levelup_fragment_navigation_credit = 2130903151;

    public static final int levelup_fragment_navigation_gift_card_order = 2130903152;

    public static final int levelup_fragment_navigation_payment_method = 2130903153;

    public static final int levelup_fragment_not_payment_eligible = 2130903154;

    public static final int levelup_fragment_optional_user_info = 2130903155;

    public static final int levelup_fragment_optional_user_info_favorite_location = 2130903156;

    public static final int levelup_fragment_order_ahead_completed_order = 2130903157;

    public static final int levelup_fragment_order_ahead_menu = 2130903158;

    public static final int levelup_fragment_order_ahead_menu_category_grid = 2130903159;

    public static final int levelup_fragment_order_ahead_menu_item_detail = 2130903160;

    public static final int levelup_fragment_order_ahead_review_order = 2130903161;

    public static final int levelup_fragment_order_ahead_suggested_orders_grid = 2130903162;

    public static final int levelup_fragment_payment_method_detail = 2130903163;

    public static final int levelup_fragment_payment_method_detail_item = 2130903164;

    public static final int levelup_fragment_payment_method_detail_summary_item = 2130903165;

    public static final int levelup_fragment_receipt = 2130903166;

    public static final int levelup_fragment_refer_a_friend = 2130903167;

    public static final int levelup_fragment_refer_a_friend_code = 2130903168;

    public static final int levelup_fragment_registration = 2130903169;

    public static final int levelup_fragment_rewards_progress = 2130903170;

    public static final int levelup_fragment_scan = 2130903171;

    public static final int levelup_fragment_seekbar_tip_selector = 2130903172;

    public static final int levelup_fragment_select_payment_preference = 2130903173;

    public static final int levelup_fragment_select_payment_type = 2130903174;

    public static final int levelup_fragment_setting_create_lock = 2130903175;

    public static final int levelup_fragment_setting_gift_card_order = 2130903176;

    public static final int levelup_fragment_share_interstitial = 2130903177;

    public static final int levelup_fragment_sign_up = 2130903178;

    public static final int levelup_fragment_support_ticket = 2130903179;

    public static final int levelup_fragment_tip_selector = 2130903180;

    public static final int levelup_fragment_transaction_history = 2130903181;

    public static final int levelup_fragment_url_interstitial = 2130903182;

    public static final int levelup_fragment_user_profile = 2130903183;

    public static final int levelup_fragment_user_profile_favorite_location = 2130903184;

    public static final int levelup_fragment_visit_based_loyalty_progress = 2130903185;

    public static final int levelup_fragment_visit_based_loyalty_steps = 2130903186;

    public static final int levelup_fragment_webview_loading = 2130903187;

    /**
     * Comes right after levelup_fragment_webview_loading (2130903187) because 'k' sorts after 'f'.
     * levelup_fragment_keypad_tip_selector, despite the shared word, is a separate id, 2130903139.
     */
    public static final int levelup_keypad = 2130903188;

    public static final int levelup_list_item_credit_card = 2130903189;

    public static final int levelup_list_item_header = 2130903190;

    public static final int levelup_list_item_location_all_locations = 2130903191;

    public static final int levelup_list_item_locations_categories_item = 2130903192;

    public static final int levelup_list_item_order = 2130903193;

    public static final int levelup_list_item_permissions_request_permission = 2130903194;

    public static final int levelup_list_item_single_row = 2130903195;

    public static final int levelup_location_full_details_web_link_row = 2130903196;

    public static final int levelup_lock_content = 2130903197;

    public static final int levelup_lock_display = 2130903198;

    public static final int levelup_lock_keypad = 2130903199;

    public static final int levelup_loyalty_img_progress_view = 2130903200;

    public static final int levelup_loyalty_progress_bar_view = 2130903201;

    public static final int levelup_loyalty_progress_content_view = 2130903202;

    public static final int levelup_loyalty_progress_view = 2130903203;

    public static final int levelup_loyalty_progress_wipe_view = 2130903204;

    public static final int levelup_merchant_reward_list_item = 2130903205;

    public static final int levelup_merge_loyalty_section = 2130903206;

    /**
     * Where one name is a prefix of another, as here with levelup_navigation_drawer_contents, the
     * shorter name sorts first and so gets the lower value, 2130903207 against 2130903208.
     */
    public static final int levelup_navigation_drawer = 2130903207;

    public static final int levelup_navigation_drawer_contents = 2130903208;

    public static final int levelup_oauth_dialog = 2130903209;

    public static final int levelup_optional_user_info_custom_attributes = 2130903210;

    public static final int levelup_order_ahead_category_grid_item = 2130903211;

    public static final int levelup_order_ahead_completed_order_header = 2130903212;

    public static final int levelup_order_ahead_completed_order_instructions = 2130903213;

    public static final int levelup_order_ahead_completed_order_location = 2130903214;

    public static final int levelup_order_ahead_completed_order_order_item = 2130903215;

    public static final int levelup_order_ahead_completed_order_summary_line = 2130903216;

    public static final int levelup_order_ahead_list_item_delivery_address = 2130903217;

    public static final int levelup_order_ahead_list_item_location = 2130903218;

    public static final int levelup_order_ahead_menu_item_image = 2130903219;

    public static final int levelup_order_ahead_more = 2130903220;

    public static final int levelup_order_ahead_option_group = 2130903221;

    public static final int levelup_order_ahead_option_multiple_item = 2130903222;

    public static final int levelup_order_ahead_option_single_item = 2130903223;

    /**
     * Callers must reference this exact spelling, quanity. Its value, 2130903224, falls between
     * option_single_item (2130903223) and review_order_cart_item (2130903225).
     */
    public static final int levelup_order_ahead_quanity = 2130903224;

    public static final int levelup_order_ahead_review_order_cart_item = 2130903225;

    public static final int levelup_order_ahead_review_order_header = 2130903226;

    public static final int levelup_order_ahead_review_order_location = 2130903227;

    public static final int levelup_order_ahead_review_order_special_instructions = 2130903228;

    public static final int levelup_order_ahead_review_order_summary_line = 2130903229;

    public static final int levelup_order_ahead_review_order_summary_tip = 2130903230;

    public static final int levelup_order_ahead_special_instructions = 2130903231;

    public static final int levelup_order_ahead_suggested_order_grid_item = 2130903232;

    public static final int levelup_places_list_featured = 2130903233;

    public static final int levelup_places_list_loading_footer = 2130903234;

    public static final int levelup_powered_logo = 2130903235;

    public static final int levelup_rewards_progress_view = 2130903236;

    public static final int levelup_rewards_spend_based_loyalty = 2130903237;

    public static final int levelup_rewards_spend_based_status = 2130903238;

    public static final int levelup_rewards_spend_based_status_step = 2130903239;

    public static final int levelup_rewards_visit_based_loyalty = 2130903240;

    public static final int levelup_rewards_visit_based_status = 2130903241;

    public static final int levelup_rewards_visit_based_status_step = 2130903242;

    public static final int levelup_seekbar_label_text_view = 2130903243;

    public static final int levelup_select_payment_type_remove_row = 2130903244;

    public static final int levelup_select_payment_type_skip_row = 2130903245;

    public static final int levelup_ticket_category_item = 2130903246;

    public static final int levelup_user_profile_custom_attributes = 2130903247;

    public static final int levelup_view_empty = 2130903248;

    public static final int levelup_view_loading_large = 2130903249;

    /**
     * Sorts after levelup_view_loading_large (2130903249) because '_' comes before 'p' in ASCII,
     * which gives it 2130903250.
     */
    public static final int levelup_viewpager_featured_places = 2130903250;

    public static final int levelup_visit_based_loyalty_progress_content_view = 2130903251;

    public static final int levelup_visit_based_loyalty_progress_img_view = 2130903252;

    public static final int levelup_web_image_view_with_overlay = 2130903253;

    public static final int levelup_web_image_view_with_summary_overlay = 2130903254;

    public static final int levelup_whitelabel_list_item_location = 2130903255;

    public static final int levelup_whitelabel_logo = 2130903256;

    public static final int levelup_whitelabel_splash = 2130903257;

    /**
     * The notification_ run holds 8 constants, 2130903258 to 2130903265, in name order from
     * media_action to template_part_time.
     */
    public static final int notification_media_action = 2130903258;

    public static final int notification_media_cancel_action = 2130903259;

    public static final int notification_template_big_media = 2130903260;

    public static final int notification_template_big_media_narrow = 2130903261;

    public static final int notification_template_lines = 2130903262;

    public static final int notification_template_media = 2130903263;

    public static final int notification_template_part_chronometer = 2130903264;

    public static final int notification_template_part_time = 2130903265;

    /**
     * The select_dialog_ constants take 2130903266 to 2130903268, in the name order item,
     * multichoice, singlechoice.
     */
    public static final int select_dialog_item_material = 2130903266;

    public static final int select_dialog_multichoice_material = 2130903267;

    public static final int select_dialog_singlechoice_material = 2130903268;

    /**
     * Highest value, 2130903269. That is 2130903040 + 229 rather than + 228, because the one step
     * of two pushes the last of the 229 constants one higher.
     */
    public static final int support_simple_spinner_dropdown_item = 2130903269;
}
