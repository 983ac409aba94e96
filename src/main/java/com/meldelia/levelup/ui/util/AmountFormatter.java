package com.meldelia.levelup.ui.util;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;

import com.meldelia.levelup.core.model.MonetaryValue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fills format strings ({@code %s} or {@code %1$s} placeholders) with amounts or styled text,
 * keeping the styling of the arguments.
 */
public final class AmountFormatter {

    private static final Pattern PLACEHOLDER = Pattern.compile("%(?:(\\d+)\\$)?s");

    private AmountFormatter() {
        throw new UnsupportedOperationException();
    }

    /**
     * @param context the context.
     * @param formatResId a format string taking the amount as its one argument.
     * @param amount the amount, shown with its currency symbol.
     * @return the filled-in text.
     */
    @NonNull
    public static CharSequence format(@NonNull final Context context, final int formatResId,
            @NonNull final MonetaryValue amount) {
        return format(context, formatResId,
                new CharSequence[] { amount.getFormattedAmountWithCurrencySymbol(context) });
    }

    /**
     * @param context the context.
     * @param formatResId a format string with {@code %s} / {@code %n$s} placeholders.
     * @param args the arguments; spans on them are kept.
     * @return the filled-in text.
     */
    @NonNull
    public static CharSequence format(@NonNull final Context context, final int formatResId,
            @NonNull final CharSequence[] args) {
        final String format = context.getString(formatResId);
        final SpannableStringBuilder result = new SpannableStringBuilder();
        final Matcher matcher = PLACEHOLDER.matcher(format);
        int last = 0;
        int next = 0;
        while (matcher.find()) {
            result.append(format, last, matcher.start());
            final int index = matcher.group(1) != null ? Integer.parseInt(matcher.group(1)) - 1
                    : next++;
            result.append(args[index]);
            last = matcher.end();
        }
        result.append(format, last, format.length());
        return result;
    }
}
