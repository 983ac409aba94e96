package com.meldelia.levelup.ui.util;

/**
 * Error codes the API returns that the UI handles specially; the code sent is the lower-cased
 * name.
 */
public enum ErrorCode {
    /** The cart can't be ordered as it stands (items or options no longer valid). */
    CART_INVALID
}
