package com.meldelia.levelup.core.model;

/**
 * How the user funds payments; stored by name in {@code payment_methods.payment_preference_type}.
 */
public enum PaymentPreferenceType {
    /** Each payment is charged to the card. */
    INSTANT,
    /** A prepaid balance is loaded and reloaded below a threshold. */
    PRELOAD,
    /** Payments are billed once a month. */
    MONTHLY
}
