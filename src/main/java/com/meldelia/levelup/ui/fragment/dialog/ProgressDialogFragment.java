package com.meldelia.levelup.ui.fragment.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;

import com.meldelia.levelup.core.util.ReflectionKeys;
import com.meldelia.levelup.ui.R;

/**
 * A modal dialog with a spinning progress indicator and a message, shown while a request runs.
 * Show it with {@code show(FragmentManager, String)} and dismiss it with {@code dismissAllowingStateLoss()}.
 */
public final class ProgressDialogFragment extends DialogFragment {

    private static final String ARG_MESSAGE = ReflectionKeys.getArgumentKey(
            ProgressDialogFragment.class, "message");

    /**
     * @param messageResId the string resource of the message, or null for the default.
     * @return the dialog fragment.
     */
    @NonNull
    public static ProgressDialogFragment newInstance(@Nullable final Integer messageResId) {
        final Bundle args = new Bundle();
        args.putInt(ARG_MESSAGE,
                messageResId != null ? messageResId : R.string.levelup_progress_loading);
        final ProgressDialogFragment fragment = new ProgressDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog() {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setCancelable(false);
        dialog.setIndeterminate(true);
        dialog.setMessage(getString(getArguments().getInt(ARG_MESSAGE)));
        return dialog;
    }
}
