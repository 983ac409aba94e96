package com.meldelia.levelup.ui.loaders.callbacks;

import static com.meldelia.levelup.ui.activity.OrderAheadTestSupport.await;
import static com.meldelia.levelup.ui.activity.OrderAheadTestSupport.signIn;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import com.meldelia.levelup.core.model.Loyalty;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import apistub.ApiServer;

/**
 * The given loader callbacks receive what the UI base's loaders fetch from the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public final class UiBaseLoaderCallbacksTest {

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    @Test
    public void loyaltyCallbacksGetFetchedLoyaltyThenStoredOneWhenOffline() throws Exception {
        signIn();
        final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final List<Loyalty> loaded = new ArrayList<>();
        final LoyaltyListener listener = new LoyaltyListener() {
            @Override
            public void onLoyaltyLoaded(final Loyalty loyalty) {
                loaded.add(loyalty);
            }

            @Override
            public Activity getActivity() {
                return activity;
            }
        };
        activity.getSupportLoaderManager().initLoader(2, null, new LoyaltyCallbacks(2, listener, 77L));
        await(() -> loaded.size() == 1);
        ApiServer.stop();
        activity.getSupportLoaderManager().initLoader(3, null, new LoyaltyCallbacks(3, listener, 77L));
        await(() -> loaded.size() == 2);
        for (final Loyalty loyalty : loaded) {
            assertEquals(77L, loyalty.getMerchantId());
            assertEquals(65, loyalty.getProgressPercentage());
            assertEquals(500L, loyalty.getPotentialCredit().getAmount());
            assertEquals(1750L, loyalty.getSpendRemainingAmount().getAmount());
        }
    }
}
