/*
 * Re-exports two colour resource ids of the generated R class, keeping their names.
 */
package com.meldelia.levelup.ui;

/**
 * Colours of monetary amounts.
 */
public final class ColorIds {

    public static final int levelup_neutral_monetary_text = R.color.levelup_neutral_monetary_text;

    public static final int levelup_positive_monetary_text = R.color.levelup_positive_monetary_text;
}
