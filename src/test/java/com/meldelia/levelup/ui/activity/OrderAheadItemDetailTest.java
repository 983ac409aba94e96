/*
 * Opens a menu item's detail, picks a size, a protein and a quantity, and checks the total shown.
 * It then adds the item and reads the stored cart back to confirm its id, quantity and option ids.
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
import static org.junit.Assert.assertTrue;

import com.meldelia.levelup.core.model.orderahead.OrderAheadOrderItem;
import com.meldelia.levelup.ui.ViewIds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import apistub.ApiServer;

/**
 * Job 3: an item's options and quantity set its total; adding it stores it and the cart total.
 */
@RunWith(RobolectricTestRunner.class)
public final class OrderAheadItemDetailTest {

    /**
     * Stops the server that signIn started, after every test.
     */
    @After
    public void stopServer() {
        ApiServer.stop();
    }

    @Test
    public void optionsAndQuantitySetTheTotalAndAddingStoresTheItem() throws Exception {
        signIn();
        // Harbor Greens with an empty cart, so the added line is the only one.
        storeCart(10154L, 0L);
        final OrderAheadActivity activity = launch("Kale Caesar");
        click(activity, "Kale Caesar");
        await(() -> screenText(activity).contains("Add protein"));
        // Regular then Large: only two option ids end up stored, so the later size is expected to
        // replace the earlier one.
        click(activity, "Regular");
        click(activity, "Large");
        click(activity, "Chicken");
        // Raises the quantity from 1 to 2.
        click(activity, "+");
        // Two at 13.95 make 27.90; this is checked at once because the total follows each click.
        assertTrue(screenText(activity), screenText(activity).contains("$27.90"));
        activity.findViewById(ViewIds.levelup_order_ahead_menu_item_detail_add_to_cart).performClick();
        // The menu's review button now counts one line at the item's total.
        await(() -> screenText(activity).contains("Review order (1) $27.90"));

        final List<OrderAheadOrderItem> items = storedCart();
        assertEquals(1, items.size());
        assertEquals(1L, items.get(0).getId());
        assertEquals(2, items.get(0).getQuantity());
        // The option ids are compared as sets, so the order in which they were picked or stored
        // does not matter.
        assertEquals(new HashSet<>(Arrays.asList(102L, 111L)),
                new HashSet<>(items.get(0).getOptionIds()));
    }
}
