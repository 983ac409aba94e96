package com.meldelia.levelup.ui.activity;

import com.meldelia.levelup.core.util.CoreUtils;

/**
 * Exception whose message is built with CoreUtils.format from a format string and arguments.
 */
public final class FormattedException extends Exception {

    /**
     * Like {@link Exception#Exception(String)}, but formats the message string with the given
     * arguments.
     *
     * @param format Message to format
     * @param args Arguments to insert into {@code format}
     */
    public FormattedException(final String format, final Object... args) {
        super(CoreUtils.format(format, args));
    }
}
