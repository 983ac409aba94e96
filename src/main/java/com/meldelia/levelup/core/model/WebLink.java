package com.meldelia.levelup.core.model;

import android.support.annotation.Nullable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.ToString;

/**
 * A web link of a location (e.g. its menu or a survey), as stored in the {@code web_link} table.
 */
@Getter
@ToString
@AllArgsConstructor
public final class WebLink {
    @Nullable private final String title;
    private final long webLinkTypeId;
    @Nullable private final String webUrl;
}
