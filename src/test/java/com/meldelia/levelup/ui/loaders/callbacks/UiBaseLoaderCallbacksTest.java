package com.meldelia.levelup.ui.loaders.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.meldelia.levelup.core.model.AppConstants;
import com.meldelia.levelup.core.model.Loyalty;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.core.net.RequestPerformer;
import com.meldelia.levelup.core.net.request.factory.LoginRequestFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import apistub.ApiServer;

/**
 * The given loader callbacks receive what the UI base's loaders fetch from the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public final class UiBaseLoaderCallbacksTest {

    private FragmentActivity activity;

    @Before
    public void setUp() {
        ApiServer.start();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    @Test
    public void appConstantsCallbacksHandOnFirstDisplayMerchantId() {
        final List<Integer> merchantIds = new ArrayList<>();
        activity.d().a(1, null, new AppConstantsCallbacks(activity) {
            @Override
            public void onDisplayMerchantIdLoaded(final int merchantId) {
                merchantIds.add(merchantId);
            }

            @Override
            public void onConstantsLoaded(final AppConstants constants) {
                merchantIds.add(-1);
            }
        });
        await(() -> merchantIds.size() == 2);
        assertEquals(List.of(77, -1), merchantIds);
    }

    @Test
    public void loyaltyCallbacksGetFetchedLoyaltyThenStoredOneWhenOffline() {
        logIn();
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
        activity.d().a(2, null, new LoyaltyCallbacks(2, listener, 77L));
        await(() -> loaded.size() == 1);
        ApiServer.stop();
        activity.d().a(3, null, new LoyaltyCallbacks(3, listener, 77L));
        await(() -> loaded.size() == 2);
        for (final Loyalty loyalty : loaded) {
            assertEquals(77L, loyalty.getMerchantId());
            assertEquals(65, loyalty.getProgressPercentage());
            assertEquals(500L, loyalty.getPotentialCredit().getAmount());
            assertEquals(1750L, loyalty.getSpendRemainingAmount().getAmount());
        }
    }

    @Test
    public void paymentTokenCallbacksDeclineWithoutLoginAndConfirmWithIt() {
        final List<Object> events = new ArrayList<>();
        activity.d().a(4, null, new TokenCallbacks(4, events));
        await(() -> events.size() == 2);
        assertEquals("declined", events.get(0));
        logIn();
        activity.d().a(5, null, new TokenCallbacks(5, events));
        await(() -> events.size() == 4);
        assertEquals("confirmed", events.get(2));
        assertTrue(((AbstractRequest) events.get(3)).getUrl().toString()
                .endsWith("v15/payment_token"));
    }

    private final class TokenCallbacks extends PaymentTokenCallbacks {
        private final List<Object> events;

        TokenCallbacks(final int loaderId, final List<Object> events) {
            super(activity, loaderId);
            this.events = events;
        }

        @Override
        protected boolean isAttached() {
            return true;
        }

        @Override
        public void onConfirmed() {
            events.add("confirmed");
        }

        @Override
        public void onDeclined() {
            events.add("declined");
        }

        @Override
        public void onTokenRequestReady(final Boolean tokenInformation,
                final AbstractRequest request) {
            events.add(request);
        }
    }

    private void logIn() {
        final LevelUpResponse response = RequestPerformer.getInstance(activity).perform(
                new LoginRequestFactory(activity).buildLoginRequest("ada@example.com",
                        "kale-salad1"));
        assertNotNull(response.data);
        AccessTokenCacheRetriever.cacheAccessToken(activity, response.data.optString("token"), 1L);
    }

    private static void await(final BooleanSupplier done) {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (final InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }
}
