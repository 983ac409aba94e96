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
 * Shows the user's loyalty progress in a {@link ProgressView}.
 */
public final class LoyaltyProgressFragment extends AbstractContentFragment {

    /**
     * The request loader callbacks id.
     */
    private static final int loyaltyLoaderId = RequestIdGenerator.nextId();

    /**
     * The request {@link android.support.v4.app.LoaderManager} request id for the
     * {@link LoyaltyProgressFragment}.
     */
    static final int progressLoaderId = RequestIdGenerator.nextId();

    /**
     * The loyalty that was displayed last.
     */
    Loyalty loyalty;

    /**
     * The {@link ProgressView} to display.
     */
    ProgressView progressView;

    /**
     * Shows the content of the fragment.
     *
     * @param fragment the fragment to update.
     */
    static void showContent(final LoyaltyProgressFragment fragment) {
        fragment.setContentShown(true);
    }

    /**
     * Displays the given loyalty, compared with the previously displayed one.
     *
     * @param fragment the fragment to update.
     * @param newLoyalty the loyalty to display.
     */
    static void onLoyaltyLoaded(final LoyaltyProgressFragment fragment, final Loyalty newLoyalty) {
        // The model gets both the new loyalty and the one shown before, so it can compare them. On
        // the first load the previous value is null.
        final LoyaltyProgressModel progress = new LoyaltyProgressModel(fragment.mActivity, newLoyalty,
                fragment.loyalty);
        // The view is null before onViewCreated. The loyalty is still stored below, so the next
        // update compares against it.
        if (fragment.progressView != null) {
            fragment.progressView.setProgress(progress);
        }
        // This is stored only after the model is built, so the model sees the old value rather
        // than the new one.
        fragment.loyalty = newLoyalty;
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
        final Bundle savedInstanceState) {

        return inflater.inflate(R.layout.levelup_fragment_loyalty_progress, container,
            false);
    }

    @Override
    public final void onViewCreated(final View view, final
        Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // Content stays hidden until showContent shows it.
        setContentShown(false);

        progressView = (ProgressView) view
            .findViewById(R.id.levelup_loyalty_progress_view);
    }

    @Override
    public final void onStart() {
        super.onStart();

        getLoaderManager().initLoader(LoyaltyProgressFragment.loyaltyLoaderId, null,
            new LoyaltyProgressRefresher(this,
                mActivity));
    }

}
