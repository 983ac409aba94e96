package com.meldelia.levelup.core.model;

import android.support.annotation.Nullable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.ToString;

/**
 * A scanned code.
 */
@Getter
@ToString
@AllArgsConstructor
public final class Scan {
    /** The scanned data. */
    @Nullable private final String data;
}
