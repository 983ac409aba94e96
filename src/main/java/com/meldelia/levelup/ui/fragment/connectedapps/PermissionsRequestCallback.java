package com.meldelia.levelup.ui.fragment.connectedapps;

import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.PermissionsRequest;

/**
 * Told how the user answered a connected app's permissions request.
 */
public interface PermissionsRequestCallback {

    /**
     * Called when the user granted the request.
     *
     * @param request the granted request, with the access token for the app.
     */
    void onRequestGranted(@NonNull PermissionsRequest request);

    /**
     * Called when the user turned the request down.
     */
    void onRequestCancelled();
}
