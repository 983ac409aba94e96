/*
 * Signs in and stores a two-item cart for location 10154 with a total of 2095. It then edits the
 * cart through the order-ahead screens: the first item is opened, its quantity raised and updated,
 * and then it is opened again and removed. Each step checks both the text on screen and the stored
 * cart, and the server is stopped after the test.
 */
package com.meldelia.levelup.ui.activity;

import static com.meldelia.levelup.ui.activity.OrderAheadTestSupport.await;
import static com.meldelia.levelup.ui.activity.OrderAheadTestSupport.click;
import static com.meldelia.levelup.ui.activity.OrderAheadTestSupport.launch;
import static com.meldelia.levelup.ui.activity.OrderAheadTestSupport.screenText;
import static com.meldelia.levelup.ui.activity.OrderAheadTestSupport.signIn;
import static com.meldelia.levelup.ui.activity.OrderAheadTestSupport.storeCart;
import static com.meldelia.levelup.ui.activity.OrderAheadTestSupport.storedCart;
import static org.junit.Assert.assertEquals;

import com.meldelia.levelup.core.model.orderahead.OrderAheadOrderItem;
import com.meldelia.levelup.ui.ViewIds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import apistub.ApiServer;

/**
 * Job 4: a cart item opens in the editor with its own choices; update and remove change the
 * cart and its total.
 */
@RunWith(RobolectricTestRunner.class)
public final class OrderAheadCartEditTest {

    @After
    public void stopServer() {
        ApiServer.stop();
    }

    @Test
    public void updateAndRemoveChangeTheCartAndItsTotal() throws Exception {
        signIn();
        // Item 1 has options 102 and 111 and a quantity of 1. Item 3 has no options and a quantity
        // of 2.
        storeCart(10154L, 2095L, new OrderAheadOrderItem(1L, Arrays.asList(102L, 111L), 1, null),
                new OrderAheadOrderItem(3L, Collections.<Long>emptyList(), 2, null));
        final OrderAheadActivity activity = launch("Review order (2) $20.95");
        click(activity, "Review order (2) $20.95");
        await(() -> screenText(activity).contains("1 × Kale Caesar"));
        click(activity, "1 × Kale Caesar");
        // The editor shows the item at 13.95. One "+" and update make the quantity 2, so the total
        // becomes 2095 + 1395 = 3490, the amount awaited below.
        await(() -> screenText(activity).contains("$13.95"));
        click(activity, "+");
        activity.findViewById(ViewIds.levelup_order_ahead_menu_item_detail_update).performClick();
        await(() -> screenText(activity).contains("2 × Kale Caesar"));
        await(() -> 3490L == activity.mConfiguration.getTotalAmount().getAmount());
        assertEquals(2, storedCart().get(0).getQuantity());
        // The update must keep the item's own option ids, not reset them.
        assertEquals(Arrays.asList(102L, 111L), storedCart().get(0).getOptionIds());

        click(activity, "2 × Kale Caesar");
        await(() -> screenText(activity).contains("$27.90"));
        activity.findViewById(ViewIds.levelup_order_ahead_menu_item_detail_remove).performClick();
        // Removing item 1, now 2 × 1395 = 2790, leaves 3490 − 2790 = 700. Only item 3 is left in
        // the stored cart.
        await(() -> 700L == activity.mConfiguration.getTotalAmount().getAmount());
        assertEquals(1, storedCart().size());
        assertEquals(3L, storedCart().get(0).getId());
    }
}
