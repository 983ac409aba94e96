package com.meldelia.levelup.core.model;

import android.support.annotation.NonNull;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.ToString;

/**
 * A connected app's request for permissions on the user's account. Once granted, the access
 * token is handed back to that app.
 */
@Getter
@ToString
@AllArgsConstructor
public final class PermissionsRequest {
    /** The access token granted to the requesting app. */
    @NonNull private final String token;
}
