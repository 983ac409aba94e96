package com.meldelia.levelup.ui.adapter.item;

/**
 * A row showing whether the choices of an option group are within its limits.
 */
public interface OptionGroupRow {
    /**
     * The choices are within the limits.
     */
    void markValid();

    /**
     * The choices are outside the limits.
     */
    void markInvalid();
}
