package com.meldelia.levelup.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.meldelia.levelup.app.activity.base.BaseActivity;
import com.meldelia.levelup.ui.fragment.connectedapps.AbstractPermissionsRequestFragment;
import com.meldelia.levelup.ui.fragment.connectedapps.PermissionsRequestCallback;

/**
 * Lets the user answer a connected app's permissions request; the app gets RESULT_OK when it is
 * granted and RESULT_CANCELED otherwise, and fetches its token from the API.
 * Started by the requesting app with the intent extra
 * {@link AbstractPermissionsRequestFragment#EXTRA_LONG_PERMISSIONS_REQUEST_ID}.
 */
public final class PermissionsRequestActivity extends BaseActivity {
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PermissionsRequestFragmentImpl(),
                    AbstractPermissionsRequestFragment.class.getName()).commit();
        }
    }

    /**
     * The permissions request fragment of {@link PermissionsRequestActivity}.
     */
    public static final class PermissionsRequestFragmentImpl extends AbstractPermissionsRequestFragment {
        @Override
        @NonNull
        protected PermissionsRequestCallback getPermissionsRequestCallback() {
            return new PermissionsRequestListener((PermissionsRequestActivity) mActivity);
        }
    }
}
