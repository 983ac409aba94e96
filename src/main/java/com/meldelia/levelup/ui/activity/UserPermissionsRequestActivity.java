package com.meldelia.levelup.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.meldelia.levelup.app.activity.base.BaseActivity;
import com.meldelia.levelup.ui.fragment.connectedapps.AbstractPermissionsRequestFragment;
import com.meldelia.levelup.ui.fragment.connectedapps.PermissionsRequestCallback;

/**
 * Lets the user answer a connected app's permissions request; the app gets RESULT_OK with its
 * intent and the granted access token as extra when it is granted, RESULT_CANCELED otherwise.
 * Started by the requesting app with the intent extra
 * {@link AbstractPermissionsRequestFragment#EXTRA_LONG_PERMISSIONS_REQUEST_ID}.
 */
public final class UserPermissionsRequestActivity extends BaseActivity {
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PermissionsRequestFragmentImpl(),
                    AbstractPermissionsRequestFragment.class.getName()).commit();
        }
    }

    /**
     * The permissions request fragment of {@link UserPermissionsRequestActivity}.
     */
    public static final class PermissionsRequestFragmentImpl extends AbstractPermissionsRequestFragment {
        @Override
        @NonNull
        protected PermissionsRequestCallback getPermissionsRequestCallback() {
            return new UserPermissionsRequestListener((UserPermissionsRequestActivity) mActivity);
        }
    }
}
