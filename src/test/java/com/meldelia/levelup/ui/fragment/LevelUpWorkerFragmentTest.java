package com.meldelia.levelup.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.request.factory.LoginRequestFactory;
import com.meldelia.levelup.ui.fragment.registration.AbstractSignUpFragment$LoginSubmitCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import apistub.ApiServer;

/**
 * The worker sends a log in through the given login callback: success caches the token, a refusal
 * shows the server's message; either way the worker goes away.
 */
@RunWith(RobolectricTestRunner.class)
public final class LevelUpWorkerFragmentTest {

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
    public void loginCachesTokenAndRefusalShowsServerMessage() {
        final String before = new AccessTokenCacheRetriever().getAccessToken(activity);
        logIn("wrong-password");
        assertEquals("Incorrect email or password.", ShadowToast.getTextOfLatestToast());
        assertEquals(before, new AccessTokenCacheRetriever().getAccessToken(activity));

        logIn("kale-salad1");
        final String token = new AccessTokenCacheRetriever().getAccessToken(activity);
        assertNotNull(token);
        assertNotEquals(before, token);
    }

    private void logIn(final String password) {
        LevelUpWorkerFragment.executeRequest(activity.c(),
                new LoginRequestFactory(activity).buildLoginRequest("ada@example.com", password),
                new AbstractSignUpFragment$LoginSubmitCallback());
        assertEquals(1, workers());
        for (int i = 0; i < 250 && workers() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
        assertEquals(0, workers());
    }

    private int workers() {
        activity.getFragmentManager().executePendingTransactions();
        int count = 0;
        for (final android.app.Fragment fragment : activity.getFragmentManager().getFragments()) {
            count += fragment instanceof LevelUpWorkerFragment ? 1 : 0;
        }
        return count;
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (final InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
