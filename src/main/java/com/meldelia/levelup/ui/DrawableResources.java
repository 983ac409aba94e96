/*
 * Holds int identifiers for drawables in the SDK's resource set, one public static final field per
 * image, so callers name an image by field instead of by a raw number. The class has no methods
 * and no instance state, and nothing reassigns a field once it is set. Fields given an inline
 * literal are compile-time constants that callers copy into their own compiled code. Fields
 * assigned in the separate static blocks are read from this class at run time, and the first such
 * read initializes the class. Values mostly rise by one in declaration order, but with gaps and
 * one entry out of order near the end, so code must not derive one identifier from another except
 * where a pattern is noted below.
 */
package com.meldelia.levelup.ui;

/**
 * Types used to access various drawable resources from within the SDK's resource set.
 */
public final class DrawableResources {
    /**
     * From here through abc_textfield_search_material the values run without a break from
     * 2130837504 to 2130837562, one per field in declaration order, so within this run field order
     * matches numeric order.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2130837504;
    public static final int abc_btn_borderless_material = 2130837505;
    public static final int abc_btn_check_material = 2130837506;
    public static final int abc_btn_check_to_on_mtrl_000 = 2130837507;
    public static final int abc_btn_check_to_on_mtrl_015 = 2130837508;
    public static final int abc_btn_default_mtrl_shape = 2130837509;
    public static final int abc_btn_radio_material = 2130837510;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2130837511;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2130837512;
    public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837513;
    public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837514;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837515;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837516;
    public static final int abc_cab_background_internal_bg = 2130837517;
    public static final int abc_cab_background_top_material = 2130837518;
    public static final int abc_cab_background_top_mtrl_alpha = 2130837519;
    public static final int abc_dialog_material_background_dark = 2130837520;
    public static final int abc_dialog_material_background_light = 2130837521;
    public static final int abc_edit_text_material = 2130837522;
    public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837523;
    /**
     * Blank final with no initializer: it is not a constant variable, so callers read it from this
     * class at run time instead of inlining it, and it cannot be a switch case label or appear in
     * an annotation value.
     */
    public static final int abc_ic_clear_mtrl_alpha;

    static {
        // The assignment sits in its own static block, which runs in textual order with the field
        // initializers during class initialization; reading the field by simple name above this
        // block fails to compile under definite-assignment rules.
        abc_ic_clear_mtrl_alpha = 2130837524;
    }

    /**
     * Inline constants resume here, so a switch over drawable ids can use this field as a case
     * label but not abc_ic_clear_mtrl_alpha just above it.
     */
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837525;
    public static final int abc_ic_go_search_api_mtrl_alpha = 2130837526;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837527;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2130837528;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837529;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837530;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837531;
    public static final int abc_ic_menu_share_mtrl_alpha = 2130837532;
    public static final int abc_ic_search_api_mtrl_alpha = 2130837533;
    public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837534;
    public static final int abc_item_background_holo_dark = 2130837535;
    public static final int abc_item_background_holo_light = 2130837536;
    public static final int abc_list_divider_mtrl_alpha = 2130837537;
    public static final int abc_list_focused_holo = 2130837538;
    public static final int abc_list_longpressed_holo = 2130837539;
    public static final int abc_list_pressed_holo_dark = 2130837540;
    public static final int abc_list_pressed_holo_light = 2130837541;
    public static final int abc_list_selector_background_transition_holo_dark = 2130837542;
    public static final int abc_list_selector_background_transition_holo_light = 2130837543;
    public static final int abc_list_selector_disabled_holo_dark = 2130837544;
    public static final int abc_list_selector_disabled_holo_light = 2130837545;
    public static final int abc_list_selector_holo_dark = 2130837546;
    public static final int abc_list_selector_holo_light = 2130837547;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837548;
    public static final int abc_popup_background_mtrl_mult = 2130837549;
    public static final int abc_ratingbar_full_material = 2130837550;
    public static final int abc_spinner_mtrl_am_alpha = 2130837551;
    public static final int abc_spinner_textfield_background_material = 2130837552;
    public static final int abc_switch_thumb_material = 2130837553;
    public static final int abc_switch_track_mtrl_alpha = 2130837554;
    public static final int abc_tab_indicator_material = 2130837555;
    public static final int abc_tab_indicator_mtrl_alpha = 2130837556;
    public static final int abc_text_cursor_mtrl_alpha = 2130837557;
    public static final int abc_textfield_activated_mtrl_alpha = 2130837558;
    public static final int abc_textfield_default_mtrl_alpha = 2130837559;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2130837560;
    public static final int abc_textfield_search_default_mtrl_alpha = 2130837561;
    public static final int abc_textfield_search_material = 2130837562;
    /**
     * The values skip 2130837563 to 2130837567, so adding an offset to
     * abc_textfield_search_material lands on numbers that no field here holds; the six star fields
     * then run 2130837568 to 2130837573.
     */
    public static final int btn_rating_star_off_focused = 2130837568;
    public static final int btn_rating_star_off_normal = 2130837569;
    public static final int btn_rating_star_off_pressed = 2130837570;
    public static final int btn_rating_star_on_focused = 2130837571;
    public static final int btn_rating_star_on_normal = 2130837572;
    public static final int btn_rating_star_on_pressed = 2130837573;
    /**
     * After another skip (2130837574 to 2130837584), the common_ fields form one unbroken run of
     * 26 values, 2130837585 to 2130837610.
     */
    public static final int common_full_open_on_phone = 2130837585;
    public static final int common_ic_googleplayservices = 2130837586;
    public static final int common_signin_btn_icon_dark = 2130837587;
    public static final int common_signin_btn_icon_disabled_dark = 2130837588;
    public static final int common_signin_btn_icon_disabled_focus_dark = 2130837589;
    public static final int common_signin_btn_icon_disabled_focus_light = 2130837590;
    public static final int common_signin_btn_icon_disabled_light = 2130837591;
    public static final int common_signin_btn_icon_focus_dark = 2130837592;
    public static final int common_signin_btn_icon_focus_light = 2130837593;
    public static final int common_signin_btn_icon_light = 2130837594;
    public static final int common_signin_btn_icon_normal_dark = 2130837595;
    public static final int common_signin_btn_icon_normal_light = 2130837596;
    public static final int common_signin_btn_icon_pressed_dark = 2130837597;
    public static final int common_signin_btn_icon_pressed_light = 2130837598;
    public static final int common_signin_btn_text_dark = 2130837599;
    public static final int common_signin_btn_text_disabled_dark = 2130837600;
    public static final int common_signin_btn_text_disabled_focus_dark = 2130837601;
    public static final int common_signin_btn_text_disabled_focus_light = 2130837602;
    public static final int common_signin_btn_text_disabled_light = 2130837603;
    public static final int common_signin_btn_text_focus_dark = 2130837604;
    public static final int common_signin_btn_text_focus_light = 2130837605;
    public static final int common_signin_btn_text_light = 2130837606;
    public static final int common_signin_btn_text_normal_dark = 2130837607;
    public static final int common_signin_btn_text_normal_light = 2130837608;
    public static final int common_signin_btn_text_pressed_dark = 2130837609;
    public static final int common_signin_btn_text_pressed_light = 2130837610;
    /**
     * 2130837611 is skipped, so fab_background does not directly follow
     * common_signin_btn_text_pressed_light.
     */
    public static final int fab_background = 2130837612;
    public static final int levelup_arrow_drop_down = 2130837613;
    public static final int levelup_button_neutral_material = 2130837614;
    public static final int levelup_completed_order_location_directions = 2130837615;
    public static final int levelup_completed_order_location_phone = 2130837616;
    /**
     * The colored and gray card fields pair up as base and base + 1: amex 2130837617 and amex_gray
     * 2130837618, discover 2130837620 and 2130837621, and the same holds for mastercard, sprint
     * and visa. levelup_credit_card_blank (2130837619) and levelup_credit_card_generic
     * (2130837622) sit between the pairs.
     */
    public static final int levelup_credit_card_amex;

    static {
        levelup_credit_card_amex = 2130837617;
    }

    public static final int levelup_credit_card_amex_gray;

    static {
        levelup_credit_card_amex_gray = 2130837618;
    }

    public static final int levelup_credit_card_blank;

    static {
        levelup_credit_card_blank = 2130837619;
    }

    public static final int levelup_credit_card_discover;

    static {
        levelup_credit_card_discover = 2130837620;
    }

    public static final int levelup_credit_card_discover_gray;

    static {
        levelup_credit_card_discover_gray = 2130837621;
    }

    /**
     * Unlike its static-block neighbors, this card field is a compile-time constant, so it is the
     * only card drawable here that a switch can use as a case label.
     */
    public static final int levelup_credit_card_generic = 2130837622;
    public static final int levelup_credit_card_mastercard;

    static {
        levelup_credit_card_mastercard = 2130837623;
    }

    public static final int levelup_credit_card_mastercard_gray;

    static {
        levelup_credit_card_mastercard_gray = 2130837624;
    }

    public static final int levelup_credit_card_sprint;

    static {
        levelup_credit_card_sprint = 2130837625;
    }

    public static final int levelup_credit_card_sprint_gray;

    static {
        levelup_credit_card_sprint_gray = 2130837626;
    }

    public static final int levelup_credit_card_visa;

    static {
        levelup_credit_card_visa = 2130837627;
    }

    public static final int levelup_credit_card_visa_gray;

    static {
        levelup_credit_card_visa_gray = 2130837628;
    }

    /**
     * Values follow the alphabetical order of the names, not the numeric words: one is 2130837629,
     * three is 2130837630 and two is 2130837631.
     */
    public static final int levelup_debit_benefit_one = 2130837629;
    public static final int levelup_debit_benefit_three = 2130837630;
    public static final int levelup_debit_benefit_two = 2130837631;
    /**
     * 2130837633 is skipped between levelup_divider and levelup_drawer_shadow.
     */
    public static final int levelup_divider = 2130837632;
    public static final int levelup_drawer_shadow = 2130837634;
    public static final int levelup_drawer_shadow_inverse = 2130837635;
    public static final int levelup_gift_card_order_header = 2130837636;
    public static final int levelup_gift_card_success_header = 2130837637;
    public static final int levelup_ic_arrow_forward_white = 2130837638;
    public static final int levelup_ic_btn_backspace = 2130837639;
    public static final int levelup_ic_btn_lock_indicator = 2130837640;
    public static final int levelup_ic_btn_scan_card = 2130837641;
    public static final int levelup_ic_cc_add_lock = 2130837642;
    public static final int levelup_ic_delivery_address = 2130837643;
    public static final int levelup_ic_drawer = 2130837644;
    public static final int levelup_ic_drawer_inverse = 2130837645;
    /**
     * Each plain icon and its _highlighted form differ by one, for example email 2130837646 and
     * email_highlighted 2130837647; facebook, foodler, opentable, twitter, web and yelp follow the
     * same base + 1 pattern.
     */
    public static final int levelup_ic_email = 2130837646;
    public static final int levelup_ic_email_highlighted = 2130837647;
    public static final int levelup_ic_facebook = 2130837648;
    public static final int levelup_ic_facebook_highlighted = 2130837649;
    public static final int levelup_ic_foodler = 2130837650;
    public static final int levelup_ic_foodler_highlighted = 2130837651;
    public static final int levelup_ic_launcher = 2130837652;
    public static final int levelup_ic_levelup = 2130837653;
    public static final int levelup_ic_list_email = 2130837654;
    public static final int levelup_ic_list_facebook = 2130837655;
    public static final int levelup_ic_list_foodler = 2130837656;
    public static final int levelup_ic_list_opentable = 2130837657;
    public static final int levelup_ic_list_twitter = 2130837658;
    public static final int levelup_ic_list_web = 2130837659;
    public static final int levelup_ic_list_yelp = 2130837660;
    public static final int levelup_ic_login_alert = 2130837661;
    public static final int levelup_ic_menu_map = 2130837662;
    public static final int levelup_ic_menu_menu = 2130837663;
    public static final int levelup_ic_menu_pay = 2130837664;
    public static final int levelup_ic_menu_places = 2130837665;
    public static final int levelup_ic_menu_rewards = 2130837666;
    public static final int levelup_ic_menu_scan = 2130837667;
    public static final int levelup_ic_menu_search = 2130837668;
    public static final int levelup_ic_menu_settings = 2130837669;
    public static final int levelup_ic_no_rewards = 2130837670;
    public static final int levelup_ic_opentable = 2130837671;
    public static final int levelup_ic_opentable_highlighted = 2130837672;
    public static final int levelup_ic_order_ahead_more = 2130837673;
    public static final int levelup_ic_receipt_charge_later = 2130837674;
    public static final int levelup_ic_receipt_credit = 2130837675;
    public static final int levelup_ic_receipt_earned_credit = 2130837676;
    public static final int levelup_ic_receipt_totalspent = 2130837677;
    /**
     * 2130837678 is skipped, so twitter does not follow levelup_ic_receipt_totalspent directly.
     */
    public static final int levelup_ic_twitter = 2130837679;
    public static final int levelup_ic_twitter_highlighted = 2130837680;
    public static final int levelup_ic_web = 2130837681;
    public static final int levelup_ic_web_highlighted = 2130837682;
    public static final int levelup_ic_yelp = 2130837683;
    public static final int levelup_ic_yelp_highlighted = 2130837684;
    public static final int levelup_img_slider_bubble = 2130837685;
    public static final int levelup_location_picker_button_background_unselected = 2130837686;
    public static final int levelup_lock_indicator_btn = 2130837687;
    public static final int levelup_lock_indicator_btn_bg = 2130837688;
    public static final int levelup_lock_indicator_btn_selected = 2130837689;
    public static final int levelup_lock_indicator_btn_unselected = 2130837690;
    public static final int levelup_order_ahead_error_icon = 2130837691;
    public static final int levelup_order_ahead_location_picker_button_background = 2130837692;
    public static final int levelup_order_ahead_location_picker_selected_ripple = 2130837693;
    public static final int levelup_order_ahead_location_picker_text_color = 2130837694;
    public static final int levelup_order_ahead_quantity_add = 2130837695;
    public static final int levelup_order_ahead_quantity_remove = 2130837696;
    /**
     * The seven payment_method fields are all blank finals assigned in static blocks and run
     * consecutively in alphabetical name order, 2130837697 for american_express through 2130837703
     * for visa.
     */
    public static final int levelup_payment_method_american_express;

    static {
        levelup_payment_method_american_express = 2130837697;
    }

    public static final int levelup_payment_method_apple_pay;

    static {
        levelup_payment_method_apple_pay = 2130837698;
    }

    public static final int levelup_payment_method_discover;

    static {
        levelup_payment_method_discover = 2130837699;
    }

    public static final int levelup_payment_method_mastercard;

    static {
        levelup_payment_method_mastercard = 2130837700;
    }

    public static final int levelup_payment_method_none;

    static {
        levelup_payment_method_none = 2130837701;
    }

    public static final int levelup_payment_method_sprint;

    static {
        levelup_payment_method_sprint = 2130837702;
    }

    public static final int levelup_payment_method_visa;

    static {
        levelup_payment_method_visa = 2130837703;
    }

    public static final int levelup_payment_type_none = 2130837704;
    public static final int levelup_powered_logo = 2130837705;
    public static final int levelup_progress_bar = 2130837706;
    public static final int levelup_refunded_mark = 2130837707;
    /**
     * The ten progress images run from 2130837708 to 2130837717 in step with their suffix, so the
     * image for a percentage p that is a multiple of 10 from 0 to 90 is
     * levelup_rewards_progress_image_0 + p / 10. For example, 50 gives 2130837708 + 5 =
     * 2130837713, which is image_50.
     */
    public static final int levelup_rewards_progress_image_0;

    static {
        levelup_rewards_progress_image_0 = 2130837708;
    }

    public static final int levelup_rewards_progress_image_10 = 2130837709;
    public static final int levelup_rewards_progress_image_20 = 2130837710;
    public static final int levelup_rewards_progress_image_30 = 2130837711;
    public static final int levelup_rewards_progress_image_40 = 2130837712;
    public static final int levelup_rewards_progress_image_50 = 2130837713;
    public static final int levelup_rewards_progress_image_60 = 2130837714;
    public static final int levelup_rewards_progress_image_70 = 2130837715;
    public static final int levelup_rewards_progress_image_80 = 2130837716;
    public static final int levelup_rewards_progress_image_90 = 2130837717;
    public static final int levelup_rewards_star = 2130837718;
    public static final int levelup_rewards_status_step_background = 2130837719;
    public static final int levelup_rewards_status_step_background_highlighted;

    static {
        levelup_rewards_status_step_background_highlighted = 2130837720;
    }

    /**
     * Here the order is by name text, so visits_10 (2130837723) sits between visits_1 and
     * visits_2. Adding n to visits_0 works only for n of 0 or 1: visits_0 + 2 = 2130837723, which
     * is visits_10, while visits_2 is 2130837724.
     */
    public static final int levelup_rewards_visits_0 = 2130837721;
    public static final int levelup_rewards_visits_1 = 2130837722;
    public static final int levelup_rewards_visits_10 = 2130837723;
    public static final int levelup_rewards_visits_2 = 2130837724;
    public static final int levelup_rewards_visits_3 = 2130837725;
    public static final int levelup_rewards_visits_4 = 2130837726;
    public static final int levelup_rewards_visits_5 = 2130837727;
    public static final int levelup_rewards_visits_6 = 2130837728;
    public static final int levelup_rewards_visits_7 = 2130837729;
    public static final int levelup_rewards_visits_8 = 2130837730;
    public static final int levelup_rewards_visits_9 = 2130837731;
    public static final int levelup_rewards_wipe_image_background = 2130837732;
    public static final int levelup_rewards_wipe_image_foreground = 2130837733;
    public static final int levelup_scan_viewfinder = 2130837734;
    public static final int levelup_select_payment_preference_option_button_background = 2130837735;
    public static final int levelup_select_payment_sprint = 2130837736;
    public static final int levelup_select_payment_sprint_bonus = 2130837737;
    public static final int levelup_sprint_billing_logo = 2130837738;
    public static final int levelup_tip_selector_seekbar_background = 2130837739;
    public static final int levelup_tip_selector_seekbar_thumb = 2130837740;
    /**
     * This is the last static-block field; 2130837742 and 2130837743 are skipped after it.
     */
    public static final int levelup_web_image_view_placeholder;

    static {
        levelup_web_image_view_placeholder = 2130837741;
    }

    /**
     * This value, 2130837755, is the largest in the class yet is declared before 2130837744 to
     * 2130837750, so the fields are not sorted by value at the end.
     */
    public static final int notification_template_icon_bg = 2130837755;
    public static final int powered_by_google_dark = 2130837744;
    public static final int powered_by_google_light = 2130837745;
    public static final int rating_bar = 2130837746;
    public static final int ratingbar_full_empty = 2130837747;
    public static final int ratingbar_full_filled = 2130837748;
    /**
     * 2130837749 is skipped before this field, and the last fields run up to 2130837750.
     */
    public static final int snackbar_background = 2130837750;
}
