package com.meldelia.levelup.ui.fragment.navigation;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelia.levelup.ui.R;
import com.meldelia.levelup.ui.fragment.AbstractContentFragment;
import com.meldelia.levelup.ui.util.RequestIdGenerator;

/**
 * Show an option to create an app lock. The stored lock (the hashed password in the key-value
 * store) is read by {@link PasswordLoaderCallbacks}; the option is shown only while none is stored.
 */
public final class NavigationListCreateLockFragment extends AbstractContentFragment {

    /**
     * The ID of the password loader, checked by {@link PasswordLoaderCallbacks}.
     */
    /* package */static final int passwordLoaderId = RequestIdGenerator.nextId();

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.levelup_fragment_navigation_create_lock, container,
                false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hidden until the stored lock is known.
        setContentShown(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        getLoaderManager().initLoader(passwordLoaderId, null, new PasswordLoaderCallbacks(this));
    }

    /**
     * Shows the option if no lock is stored, and hides it if one is.
     *
     * @param fragment the fragment.
     * @param password the stored hashed password, or "" if there is none.
     */
    /* package */static void onPasswordLoaded(@NonNull final NavigationListCreateLockFragment fragment,
            @NonNull final String password) {
        fragment.getView().setVisibility(password.isEmpty() ? View.VISIBLE : View.GONE);
        fragment.setContentShown(true);
    }
}
