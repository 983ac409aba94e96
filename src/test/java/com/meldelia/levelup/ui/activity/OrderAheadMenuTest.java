/*
 * Checks that each category tab shows only its own items and that the menu shows the cart total.
 * It also checks that the selected fulfillment toggle is drawn in a different colour from the
 * other one.
 */
package com.meldelia.levelup.ui.activity;

import static com.meldelia.levelup.ui.activity.OrderAheadTestSupport.await;
import static com.meldelia.levelup.ui.activity.OrderAheadTestSupport.click;
import static com.meldelia.levelup.ui.activity.OrderAheadTestSupport.launch;
import static com.meldelia.levelup.ui.activity.OrderAheadTestSupport.screenText;
import static com.meldelia.levelup.ui.activity.OrderAheadTestSupport.signIn;
import static com.meldelia.levelup.ui.activity.OrderAheadTestSupport.storeCart;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.meldelia.levelup.core.model.orderahead.OrderAheadOrderItem;
import com.meldelia.levelup.ui.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import apistub.ApiServer;

/**
 * Job 2: the menu has a tab per category with its items, and shows the cart total.
 */
@RunWith(RobolectricTestRunner.class)
public final class OrderAheadMenuTest {

    /**
     * Stops the server that signIn started, after every test.
     */
    @After
    public void stopServer() {
        ApiServer.stop();
    }

    @Test
    public void tabsShowEachCategorysItemsAndTheCartTotal() throws Exception {
        signIn();
        // Harbor Greens with two lemonades totalling 700, which the review button shows as $7.00.
        storeCart(10154L, 700L, new OrderAheadOrderItem(3L, Collections.<Long>emptyList(), 2, null));
        final OrderAheadActivity activity = launch("Review order (1) $7.00");
        // The first tab shows its items without a click.
        assertTrue(screenText(activity), screenText(activity).contains("Kale Caesar"));
        click(activity, "Drinks");
        final String drinks = screenText(activity);
        assertTrue(drinks, drinks.contains("Lemonade") && drinks.contains("$3.50"));
        // screenText skips views that are not visible, so the first tab's items drop out once
        // Drinks is shown.
        assertFalse(drinks, drinks.contains("Kale Caesar"));
    }

    @Test
    public void theSelectedTypeShowsInItsOwnColour() throws Exception {
        signIn();
        // No items and no total; only the location is stored.
        storeCart(10154L, 0L);
        final OrderAheadActivity activity = launch("Drinks");
        final View pickup = activity.findViewById(R.id.levelup_order_ahead_pickup_button);
        // The selected state can be set after the first layout, so it is awaited.
        await(() -> pickup.isSelected());
        assertNotEquals(colour(pickup),
                colour(activity.findViewById(R.id.levelup_order_ahead_delivery_button)));
    }

    private static int colour(final View view) {
        // Reads the colour of the drawable that the background currently shows for the view's
        // state; the cast expects a plain colour.
        return ((ColorDrawable) view.getBackground().getCurrent()).getColor();
    }
}
