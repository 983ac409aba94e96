package com.meldelia.levelup.ui.fragment.navigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelia.levelup.ui.LayoutIds;
import com.meldelia.levelup.ui.ViewIds;
import com.meldelia.levelup.ui.fragment.AbstractContentFragment;
import com.meldelia.levelup.ui.util.RequestIdGenerator;
import com.meldelia.levelup.ui.util.ViewFinder;

/**
 * Show an option to order a gift card. The option is shown once the merchant ID has loaded.
 */
public class NavigationListGiftCardOrderFragment extends
        AbstractContentFragment {

    /**
     * The ID comes from a shared generator so it stays distinct from the other navigation loaders.
     */
    private static final int giftCardLoaderId = RequestIdGenerator.nextId();

    /* package */long merchantId;

    @Override
    public final View onCreateView(final LayoutInflater inflater,
            final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(
                LayoutIds.levelup_fragment_navigation_gift_card_order,
                container, false);
    }

    @Override
    public final void onViewCreated(final View view,
            final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The content stays hidden until GiftCardCountCallback sets merchantId and calls
        // showContent.
        setContentShown(false);

        // The listener reads merchantId at click time, so it sees whatever value the loader
        // callback last wrote.
        final GiftCardOrderClickListener clickListener = new GiftCardOrderClickListener(
                this);

        ViewFinder.findViewById(view, ViewIds.levelup_fragment_content)
                .setOnClickListener(clickListener);
    }

    @Override
    public final void onStart() {
        super.onStart();

        // The loader starts here rather than in onViewCreated. Its callback writes merchantId
        // before it reveals the content.
        getLoaderManager().initLoader(giftCardLoaderId, null,
                new GiftCardCountCallback(this, mActivity));
    }

    /**
     * Shows the fragment's content once the merchant ID is known.
     */
    /* package */void showContent() {
        setContentShown(true);
    }
}
