package com.meldelia.levelup.ui.fragment.rewards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelia.levelup.core.model.Loyalty;
import com.meldelia.levelup.progress.LoyaltyProgressModel;
import com.meldelia.levelup.ui.R;
import com.meldelia.levelup.ui.fragment.AbstractContentFragment;
import com.meldelia.levelup.ui.util.RequestIdGenerator;

/**
 * Shows the user's rewards progress in a {@link ProgressView}.
 */
public final class RewardsProgressFragment extends AbstractContentFragment {

    /**
     * The ID for the rewards loader callbacks.
     */
    private static final int rewardsLoaderId = RequestIdGenerator.nextId();

    /**
     * The request {@link android.support.v4.app.LoaderManager} request id for the
     * {@link RewardsProgressFragment}.
     */
    static final int progressLoaderId = RequestIdGenerator.nextId();

    /**
     * The progress view loaded by this fragment.
     */
    ProgressView progressView;

    /**
     * Shows the content of the fragment.
     *
     * @param fragment the fragment to update.
     */
    static void showContent(final RewardsProgressFragment fragment) {
        fragment.setContentShown(true);
    }

    /**
     * Displays the given loyalty.
     *
     * @param fragment the fragment to update.
     * @param loyalty the loyalty to display.
     */
    static void onLoyaltyLoaded(final RewardsProgressFragment fragment, final Loyalty loyalty) {
        // No previous loyalty is kept here, so each model is built from the new loyalty alone.
        // When the view does not exist yet, the update is dropped.
        if (fragment.progressView != null) {
            fragment.progressView.setProgress(new LoyaltyProgressModel(fragment.mActivity, loyalty));
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
        final Bundle savedInstanceState) {

        return inflater.inflate(R.layout.levelup_fragment_rewards_progress, container,
            false);
    }

    @Override
    public final void onViewCreated(final View view, final
        Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // Content stays hidden until showContent shows it.
        setContentShown(false);

        progressView = (ProgressView) view
            .findViewById(R.id.levelup_rewards_progress_view);
    }

    @Override
    public final void onStart() {
        super.onStart();

        getLoaderManager().initLoader(RewardsProgressFragment.rewardsLoaderId, null,
            new RewardsProgressRefresher(this,
                mActivity));
    }

}
