package com.meldelia.levelup.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.meldelia.levelup.ui.R;
import com.meldelia.levelup.ui.ViewIds;

/**
 * A fragment whose content is shown only once it has loaded, with a progress indicator before
 * that. In its view, the content is the view with id {@code levelup_fragment_content} (or, when
 * there is none, every child of the root other than the progress indicator) and the progress
 * indicator is the view with id {@code android:id/progress}, if any.
 */
public abstract class AbstractContentFragment extends Fragment {

    private boolean contentShown = true;

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        applyContentShown(view);
    }

    /**
     * Shows the content and hides the progress indicator, or the other way round.
     *
     * @param shown whether the content is shown.
     */
    public final void setContentShown(final boolean shown) {
        contentShown = shown;
        final View view = getView();
        if (view != null) {
            applyContentShown(view);
        }
    }

    /**
     * @see #setContentShown(boolean)
     */
    public final void setContentDisplayed(final boolean displayed) {
        setContentShown(displayed);
    }

    /**
     * @see #setContentShown(boolean)
     */
    public final void a(final boolean shown) {
        setContentShown(shown);
    }

    /**
     * Stops the progress indicator and tells the user that loading failed; what content there is
     * stays shown.
     */
    public final void showError() {
        setContentShown(true);
        if (getActivity() != null) {
            Toast.makeText(getActivity(), R.string.levelup_error_generic, Toast.LENGTH_LONG)
                    .show();
        }
    }

    private void applyContentShown(@NonNull final View root) {
        final View progress = root.findViewById(android.R.id.progress);
        if (progress != null) {
            progress.setVisibility(contentShown ? View.GONE : View.VISIBLE);
        }
        final View content = root.findViewById(ViewIds.levelup_fragment_content);
        if (content != null) {
            content.setVisibility(contentShown ? View.VISIBLE : View.GONE);
        } else if (root instanceof ViewGroup && progress != null) {
            final ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i) != progress) {
                    group.getChildAt(i).setVisibility(contentShown ? View.VISIBLE : View.GONE);
                }
            }
        }
    }
}
