package com.meldelia.levelup.ui.activity;

import android.support.annotation.NonNull;

import com.meldelia.levelup.ui.fragment.connectedapps.AbstractPermissionsRequestFragment;
import com.meldelia.levelup.ui.fragment.connectedapps.PermissionsRequestCallback;

/**
 * The permissions request fragment of {@link PermissionsRequestActivity}.
 */
public final class PermissionsRequestActivity$PermissionsRequestFragmentImpl extends AbstractPermissionsRequestFragment {
    @Override
    @NonNull
    protected PermissionsRequestCallback getPermissionsRequestCallback() {
        return new PermissionsRequestListener((PermissionsRequestActivity) mActivity);
    }
}
