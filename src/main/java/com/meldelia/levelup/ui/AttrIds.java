/*
 * Re-exports a theme attribute id of the generated R class.
 */
package com.meldelia.levelup.ui;

/**
 * Theme attribute ids.
 */
public final class AttrIds {

    public static final int levelup_navigationDrawerShadow = R.attr.levelup_navigationDrawerShadow;
}
