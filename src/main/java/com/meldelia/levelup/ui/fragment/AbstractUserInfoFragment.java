package com.meldelia.levelup.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelia.levelup.ui.R;

/**
 * The user-info step of the registration flow: tells the user the account is ready and calls
 * {@link #onUserInfoDone()} when they go on.
 */
public abstract class AbstractUserInfoFragment extends Fragment implements View.OnClickListener {

    /**
     * Called when the user leaves the user-info step.
     */
    public abstract void onUserInfoDone();

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.levelup_fragment_optional_user_info, container, false);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(android.R.id.button1).setOnClickListener(this);
    }

    @Override
    public final void onClick(final View v) {
        onUserInfoDone();
    }
}
