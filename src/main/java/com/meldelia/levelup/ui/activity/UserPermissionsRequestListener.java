/*
 * Finishes a UserPermissionsRequestActivity once a permissions request ends: a grant returns
 * RESULT_OK with a copy of the launching intent plus the request's access token, and a cancel
 * returns RESULT_CANCELED with no data.
 */
package com.meldelia.levelup.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.meldelia.levelup.core.model.PermissionsRequest;
import com.meldelia.levelup.ui.fragment.connectedapps.PermissionsRequestCallback;

final class UserPermissionsRequestListener implements PermissionsRequestCallback {

    final UserPermissionsRequestActivity activity;

    UserPermissionsRequestListener(
            final UserPermissionsRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRequestGranted(final PermissionsRequest request) {
        // Copying the launching intent hands its extras back to the caller together with the
        // token.
        final Intent result = new Intent(activity.getIntent());
        // The caller must read the token under this exact extra key.
        result.putExtra("com.meldelia.levelup.core.EXTRA_STRING_ACCESS_TOKEN", request.getToken());
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }

    @Override
    public final void onRequestCancelled() {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
