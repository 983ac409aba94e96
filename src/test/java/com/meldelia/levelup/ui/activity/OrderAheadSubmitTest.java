/*
 * Prices and submits a stored cart at Harbor Greens, then checks the confirmation, the emptied
 * cart and the dial intent for the location's phone. A second test leaves the review while its
 * pricing poll is still waiting and expects the menu back. A third stores an item without its
 * required size and expects the cart emptied with the app's message.
 */
package com.meldelia.levelup.ui.activity;

import static com.meldelia.levelup.ui.activity.OrderAheadTestSupport.await;
import static com.meldelia.levelup.ui.activity.OrderAheadTestSupport.back;
import static com.meldelia.levelup.ui.activity.OrderAheadTestSupport.click;
import static com.meldelia.levelup.ui.activity.OrderAheadTestSupport.launch;
import static com.meldelia.levelup.ui.activity.OrderAheadTestSupport.screenText;
import static com.meldelia.levelup.ui.activity.OrderAheadTestSupport.signIn;
import static com.meldelia.levelup.ui.activity.OrderAheadTestSupport.storeCart;
import static com.meldelia.levelup.ui.activity.OrderAheadTestSupport.storedCart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.meldelia.levelup.core.model.orderahead.OrderAheadOrderItem;
import com.meldelia.levelup.ui.R;
import com.meldelia.levelup.ui.ViewIds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

import apistub.ApiServer;

/**
 * Jobs 6 and 7: the review prices the cart; submitting completes the order, clears the cart and
 * shows the confirmation; a cart the server refuses shows the app's error.
 */
@RunWith(RobolectricTestRunner.class)
public final class OrderAheadSubmitTest {

    /**
     * Stops the server that signIn started, after every test.
     */
    @After
    public void stopServer() {
        ApiServer.stop();
    }

    @Test
    public void submitCompletesTheOrderAndShowsTheConfirmation() throws Exception {
        signIn();
        // Two lemonades at 3.50 make the 700 stored as the total.
        storeCart(10154L, 700L, new OrderAheadOrderItem(3L, Collections.<Long>emptyList(), 2, null));
        final OrderAheadActivity activity = launch("Review order (1) $7.00");
        click(activity, "Review order (1) $7.00");
        // Spend 7.00, credit 5.00, tax 0.13 (6.25% of 2.00): total 2.13.
        await(() -> screenText(activity).contains("$2.13"));
        final String review = screenText(activity);
        assertTrue(review, review.contains("Harbor Greens") && review.contains("2 × Lemonade")
                && review.contains("$7.00") && review.contains("$5.00") && review.contains("$0.13"));

        activity.findViewById(ViewIds.levelup_order_ahead_review_order_submit_button).performClick();
        // Waits for the confirmation, which names the order number and the location.
        await(() -> screenText(activity).contains("Show order number 101 at the counter of Harbor Greens."));
        final String done = screenText(activity);
        assertTrue(done, done.contains("Lemonade") && done.contains("9 Pier Road")
                && done.contains("101"));
        // Submitting empties the stored cart.
        assertEquals(0, storedCart().size());

        // The phone row is expected to start a dial intent, not a call.
        activity.findViewById(R.id.levelup_order_ahead_completed_order_location_phone).performClick();
        // Robolectric records started activities, so the next one is the dial intent.
        final Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:5555550199", call.getDataString());
    }

    @Test
    public void backWhileTheReviewIsPricingReturnsToTheMenu() throws Exception {
        signIn();
        storeCart(10154L, 700L, new OrderAheadOrderItem(3L, Collections.<Long>emptyList(), 2, null));
        final OrderAheadActivity activity = launch("Review order (1) $7.00");
        click(activity, "Review order (1) $7.00");
        // With the clock held, the review gets its first "processing" answer and waits to poll.
        for (int i = 0; i < 100; i++) {
            // idle runs only the tasks already due, without moving the clock, so a poll scheduled
            // for later stays pending.
            shadowOf(Looper.getMainLooper()).idle();
            // Gives the background threads time to answer.
            Thread.sleep(20);
        }
        // Leaves the review while its poll is still scheduled.
        back(activity);
        // Moves the clock two seconds so the pending poll comes due after the review is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> screenText(activity).contains("Review order (1) $7.00"));
    }

    @Test
    public void aCartTheServerRefusesShowsTheAppsErrorAndIsEmptied() throws Exception {
        signIn();
        // A Kale Caesar without its required size.
        storeCart(10154L, 895L, new OrderAheadOrderItem(1L, Collections.<Long>emptyList(), 1, null));
        // The seeded total of 895 shows as $8.95.
        final OrderAheadActivity activity = launch("Review order (1) $8.95");
        click(activity, "Review order (1) $8.95");
        // Waits for the refusal to clear the stored cart.
        await(() -> storedCart().isEmpty());
        // The latest toast carries the app's own invalid-cart text.
        assertEquals(activity.getString(R.string.levelup_order_ahead_cart_invalid),
                ShadowToast.getTextOfLatestToast());
    }
}
