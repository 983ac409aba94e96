package com.meldelia.levelup.ui.orderahead;

/**
 * Callbacks which can affect a quantity control.
 */
public interface RangeCallbacks {
    /**
     * Check if the given range is valid for this control.
     *
     * @param minimum the minimum value of the range
     * @param maximum the maximum value of the range
     * @return {@code true} if the control can accept this range
     */
    boolean isInRange(long minimum, long maximum);

    /**
     * Set the range of the control.
     *
     * @param minimum the minimum value of the range
     * @param maximum the maximum value of the range
     */
    void setRange(long minimum, long maximum);

    /**
     * Set the quantity of the control.
     *
     * @param value the new value
     */
    void setValue(long value);

    /**
     * Set the position of the control.
     *
     * @param index the index to set
     */
    public void setIndex(int index);

    /**
     * Set the text of the control.
     *
     * @param text the count string
     */
    void setText(String text);
}
