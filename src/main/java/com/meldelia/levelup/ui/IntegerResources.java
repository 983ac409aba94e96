/*
 * Holds int identifiers for integer resources, as named public static final fields. Some are
 * inline compile-time constants and others are blank finals set in static blocks, which callers
 * read at run time. Each field stores an identifier rather than the named quantity, so code must
 * resolve the identifier to get, for example, a PIN length or a tip ceiling.
 */
package com.meldelia.levelup.ui;

/**
 * Class used to access various integer resources for use in programmatic operations.
 */
public final class IntegerResources {
    /**
     * Declaration order is not value order: abc_max_action_buttons holds 2131361792, below the two
     * duration fields above it.
     */
    public static final int abc_config_activityDefaultDur = 2131361794;
    public static final int abc_config_activityShortDur = 2131361795;
    public static final int abc_max_action_buttons = 2131361792;
    public static final int cancel_button_image_alpha = 2131361796;
    public static final int google_play_services_version = 2131361797;
    /**
     * The blank finals are read at run time, so none of them can serve as a switch case label.
     */
    public static final int levelup_app_id;

    static {
        levelup_app_id = 2131361798;
    }

    public static final int levelup_assimilation_campaign_id;

    static {
        levelup_assimilation_campaign_id = 2131361799;
    }

    public static final int levelup_lock_pin_length;

    static {
        levelup_lock_pin_length = 2131361800;
    }

    public static final int levelup_long_animation_time;

    static {
        levelup_long_animation_time = 2131361801;
    }

    public static final int levelup_order_ahead_suggested_orders_max_lines = 2131361802;
    public static final int levelup_qr_code_embedded_color_default;

    static {
        levelup_qr_code_embedded_color_default = 2131361803;
    }

    public static final int levelup_refer_a_friend_campaign_id;

    static {
        levelup_refer_a_friend_campaign_id = 2131361804;
    }

    public static final int levelup_security_timeout_millis;

    static {
        levelup_security_timeout_millis = 2131361805;
    }

    public static final int levelup_short_animation_time;

    static {
        levelup_short_animation_time = 2131361806;
    }

    public static final int levelup_tip_us_cents_maximum_value;

    static {
        levelup_tip_us_cents_maximum_value = 2131361807;
    }

    public static final int levelup_visit_based_loyalty_campaign_id;

    static {
        levelup_visit_based_loyalty_campaign_id = 2131361808;
    }

    /**
     * 2131361793 fills the gap left after abc_max_action_buttons, although it is declared near the
     * end.
     */
    public static final int snackbar_text_max_lines = 2131361793;
    public static final int status_bar_notification_info_maxnum = 2131361809;
}
