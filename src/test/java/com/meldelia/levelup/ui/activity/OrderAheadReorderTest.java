/*
 * Exercises reordering a past order: the order replaces the stored cart and opens the review,
 * priced at the location that was picked. Holding one location's requests on the server lets a
 * test check that past orders arriving while the review is open are shown after back. Re-picking
 * the current location after a reorder must keep the cart without a prompt.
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.meldelia.levelup.core.model.orderahead.OrderAheadOrderItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;

import apistub.ApiServer;

/**
 * Job 5: reordering a past order replaces the cart with its items and opens the review.
 */
@RunWith(RobolectricTestRunner.class)
public final class OrderAheadReorderTest {

    /**
     * Stops the server that signIn started, after every test.
     */
    @After
    public void stopServer() {
        ApiServer.stop();
    }

    @Test
    public void reorderReplacesTheCartAndOpensTheReview() throws Exception {
        signIn();
        // Seeds one line of item 6 at 350 at Kale Highway, which the reorder should replace.
        storeCart(10153L, 350L, new OrderAheadOrderItem(6L, Collections.<Long>emptyList(), 1, null));
        final OrderAheadActivity activity = launch("Past order of 3 items");
        click(activity, "Past order of 3 items");
        await(() -> screenText(activity).contains("2 × Lemonade"));
        // The past order's two lines, Lemonade and Kale Caesar, replace the single seeded one.
        assertEquals(screenText(activity), 2, storedCart().size());
        await(() -> screenText(activity).contains("1 × Kale Caesar"));
    }

    @Test
    public void reorderBeforeACartLocationIsStoredIsPricedAtThePickedLocation() throws Exception {
        signIn();
        // No stored location, so the screen starts on the location list.
        final OrderAheadActivity activity = launch("Kale Highway");
        click(activity, "Kale Highway");
        await(() -> screenText(activity).contains("Past order of 3 items"));
        click(activity, "Past order of 3 items");
        // The stand-in prices the order from the menu of the location that the POST names.
        await(() -> screenText(activity).contains("Order total: $16.95"));
    }

    @Test
    public void pastOrdersOfAPickedLocationThatArriveUnderTheReviewShowAfterBack() throws Exception {
        final ApiServer server = signIn();
        storeCart(10153L, 0L);
        final OrderAheadActivity activity = launch("Past order of 3 items");
        click(activity, "Kale Highway");
        await(() -> screenText(activity).contains("Harbor Greens"));
        // Harbor Greens's requests are held, so its past orders cannot arrive before the review
        // opens.
        server.hold("location_id=10154");
        click(activity, "Harbor Greens");
        // Kale Highway's past order is still on screen while Harbor Greens's answer is held, so
        // reordering it opens the review.
        await(() -> screenText(activity).contains("Past order of 3 items"));
        click(activity, "Past order of 3 items");
        await(() -> screenText(activity).contains("2 × Lemonade"));
        server.release("location_id=10154");
        // A set mSuggestedOrders means the released answer reached the activity while the review
        // was in front.
        await(() -> null != activity.mSuggestedOrders);
        back(activity);
        // Harbor Greens's own menu is shown once the review is left.
        await(() -> screenText(activity).contains("Harbor Greens")
                && screenText(activity).contains("Drinks"));
        // Harbor Greens has no past orders.
        assertFalse(screenText(activity), screenText(activity).contains("Past order of 3 items"));
    }

    @Test
    public void afterAReorderPickingTheSameLocationKeepsTheCart() throws Exception {
        signIn();
        storeCart(10153L, 0L);
        final OrderAheadActivity activity = launch("Past order of 3 items");
        click(activity, "Past order of 3 items");
        await(() -> screenText(activity).contains("2 × Lemonade"));
        back(activity);
        await(() -> screenText(activity).contains("Kale Highway"));
        // Opens the picker from the location name.
        click(activity, "Kale Highway");
        await(() -> screenText(activity).contains("Harbor Greens"));
        // Picks the location already stored.
        click(activity, "Kale Highway");
        await(() -> screenText(activity).contains("Sides"));
        // No clear-cart prompt was shown.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Both reordered lines remain.
        assertEquals(2, storedCart().size());
    }
}
