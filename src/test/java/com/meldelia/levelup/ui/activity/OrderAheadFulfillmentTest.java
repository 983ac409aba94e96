/*
 * Drives the order-ahead screen through changes of fulfillment type and location. Each test signs
 * in against the local API server, seeds the stored configuration and cart, launches, then clicks
 * by visible text and waits on what the screen shows. The tests expect location 10153 (Kale
 * Highway) to offer delivery, past orders and a Sides tab, and 10154 (Harbor Greens) to offer
 * pickup only. A cart seeded with item 3 at quantity 2 and a total of 700 shows as "Review order
 * (1) $7.00".
 */
package com.meldelia.levelup.ui.activity;

import static com.meldelia.levelup.ui.activity.OrderAheadTestSupport.await;
import static com.meldelia.levelup.ui.activity.OrderAheadTestSupport.back;
import static com.meldelia.levelup.ui.activity.OrderAheadTestSupport.click;
import static com.meldelia.levelup.ui.activity.OrderAheadTestSupport.launch;
import static com.meldelia.levelup.ui.activity.OrderAheadTestSupport.recreate;
import static com.meldelia.levelup.ui.activity.OrderAheadTestSupport.screenText;
import static com.meldelia.levelup.ui.activity.OrderAheadTestSupport.signIn;
import static com.meldelia.levelup.ui.activity.OrderAheadTestSupport.storeCart;
import static com.meldelia.levelup.ui.activity.OrderAheadTestSupport.storedCart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;

import com.meldelia.levelup.core.model.orderahead.OrderAheadOrderConveyance.FulfillmentType;
import com.meldelia.levelup.core.model.orderahead.OrderAheadOrderItem;
import com.meldelia.levelup.core.storage.provider.ContentProviderUtils;
import com.meldelia.levelup.core.storage.provider.OrderAheadConfigurationValues;
import com.meldelia.levelup.ui.R;
import com.meldelia.levelup.ui.ViewIds;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;

import apistub.ApiServer;

/**
 * Job 8: switching to delivery with items in the cart asks to clear it first, then offers the
 * user's delivery addresses; picking a pickup location switches to its own menu.
 */
@RunWith(RobolectricTestRunner.class)
public final class OrderAheadFulfillmentTest {

    /**
     * Runs after every test, even a failed one, so each test's signIn starts its own server.
     */
    @After
    public void stopServer() {
        ApiServer.stop();
    }

    @Test
    public void deliveryWithACartAsksToClearItThenOffersTheAddresses() throws Exception {
        // Signs in first: signIn resets the database, which would drop anything stored before it.
        signIn();
        // One line of item 3 with no options at quantity 2, and a total of 700: two lemonades at
        // 3.50.
        storeCart(10153L, 700L, new OrderAheadOrderItem(3L, Collections.<Long>emptyList(), 2, null));
        final OrderAheadActivity activity = launch("Review order (1) $7.00");
        click(activity, activity.getString(R.string.levelup_order_ahead_delivery));
        // The dialog shows up after the click's own looper pass, so it is awaited rather than read
        // at once.
        await(() -> null != ShadowAlertDialog.getLatestAlertDialog());
        final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.levelup_order_ahead_clear_cart_message),
                shadowOf(dialog).getMessage().toString());
        // Confirms the clear; only after that should the address list appear.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> screenText(activity).contains("45 Beacon Street Apt 2"));
        // The clear reaches the stored cart, not only the screen.
        assertTrue(storedCart().isEmpty());
    }

    @Test
    public void cancellingTheSwitchLeavesThePickupCartAndItsOrder() throws Exception {
        signIn();
        storeCart(10153L, 700L, new OrderAheadOrderItem(3L, Collections.<Long>emptyList(), 2, null));
        final OrderAheadActivity activity = launch("Review order (1) $7.00");
        click(activity, activity.getString(R.string.levelup_order_ahead_delivery));
        await(() -> null != ShadowAlertDialog.getLatestAlertDialog());
        final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Cancelling rather than pressing a button must undo the pending switch to delivery.
        dialog.cancel();
        // Pickup is selected again and delivery is not, so the toggle shows the kept type.
        await(() -> activity.findViewById(R.id.levelup_order_ahead_pickup_button).isSelected());
        assertFalse(activity.findViewById(R.id.levelup_order_ahead_delivery_button).isSelected());
        // Opens the review of the kept cart to check how it is priced.
        click(activity, "Review order (1) $7.00");
        // Priced as pickup: no delivery fee.
        await(() -> screenText(activity).contains("$2.13"));
        // The one seeded line is still stored.
        assertEquals(1, storedCart().size());
        // The same dialog is still the latest, so cancelling opened no second prompt.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void leavingTheAddressPickerPutsBackTheTypeStoredBefore() throws Exception {
        signIn();
        // No items and a total of 0, which storeCart stores as no total, so the switch asks
        // nothing and goes straight to the addresses.
        storeCart(10153L, 0L);
        final OrderAheadActivity activity = launch("Past order of 3 items");
        click(activity, activity.getString(R.string.levelup_order_ahead_delivery));
        await(() -> screenText(activity).contains("45 Beacon Street Apt 2"));
        // Pops the fragment back stack, leaving the address picker without choosing.
        back(activity);
        // Pickup, the type stored before the switch, is selected again.
        await(() -> activity.findViewById(R.id.levelup_order_ahead_pickup_button).isSelected());
        // A later start finds the pickup type and menu.
        launch("Sides");
    }

    @Test
    public void leavingTheLocationPickerPutsBackTheTypeStoredBefore() throws Exception {
        signIn();
        // Harbor Greens offers only pickup, so choosing an address leads on to the location
        // picker.
        storeCart(10154L, 0L);
        final OrderAheadActivity activity = launch("Drinks");
        click(activity, activity.getString(R.string.levelup_order_ahead_delivery));
        await(() -> screenText(activity).contains("45 Beacon Street Apt 2"));
        click(activity, "45 Beacon Street Apt 2");
        // Kale Highway in the list marks the location picker.
        await(() -> screenText(activity).contains("Kale Highway"));
        // Leaves the location picker without a pick.
        back(activity);
        await(() -> activity.findViewById(R.id.levelup_order_ahead_pickup_button).isSelected());
        // A later start finds the type that the location offers.
        launch("Drinks");
    }

    @Test
    public void cancellingALocationChangeKeepsTheDeliveryCart() throws Exception {
        signIn();
        storeCart(10153L, 700L, new OrderAheadOrderItem(3L, Collections.<Long>emptyList(), 2, null));
        final Context context = RuntimeEnvironment.getApplication();
        // Writes delivery as the configured type into the same provider row that storeCart wrote,
        // so the screen starts in delivery with the seeded cart.
        final ContentValues delivery = new ContentValues();
        delivery.put("fulfillment_type", "DELIVERY");
        ContentProviderUtils.update(context, OrderAheadConfigurationValues.getContentUri(context),
                delivery, OrderAheadConfigurationValues.getSelection());
        final OrderAheadActivity activity = launch("Review order (1) $7.00");
        // The location name opens the location picker.
        click(activity, "Kale Highway");
        await(() -> screenText(activity).contains("Harbor Greens"));
        // Picking another location while the cart has items prompts before anything changes.
        click(activity, "Harbor Greens");
        await(() -> null != ShadowAlertDialog.getLatestAlertDialog());
        // Cancelling must keep both the location and the delivery cart.
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        await(() -> screenText(activity).contains("Review order (1) $7.00"));
        assertTrue(activity.findViewById(R.id.levelup_order_ahead_delivery_button).isSelected());
        // Checks the activity's configuration as well as the button, so the kept type is more than
        // what is drawn.
        assertEquals(FulfillmentType.DELIVERY, activity.mConfiguration.getFulfillmentType());
    }

    @Test
    public void theUsersAddressesShowAndADeliveryOrderGoesToThePickedOne() throws Exception {
        // Keeps the server to read the orders it received.
        final ApiServer server = signIn();
        storeCart(10153L, 0L);
        final OrderAheadActivity activity = launch("Past order of 3 items");
        click(activity, activity.getString(R.string.levelup_order_ahead_delivery));
        // Both of the user's addresses must be listed.
        await(() -> screenText(activity).contains("45 Beacon Street Apt 2")
                && screenText(activity).contains("200 Main Street Floor 3"));
        click(activity, "45 Beacon Street Apt 2");
        // Picking an address at a location that delivers returns to that location's menu.
        await(() -> screenText(activity).contains("Past order of 3 items"));
        // The picked address outlives a recreation of the launcher, and the menu stays the
        // delivery one, each page once.
        final OrderAheadActivity recreated = recreate("Past order of 3 items");
        final String shown = screenText(recreated);
        // screenText puts one text on each line, so "Salads\nDrinks" means the Drinks tab comes
        // straight after Salads and no Sides tab is shown.
        assertTrue(shown, shown.contains("Salads\nDrinks") && !shown.contains("Sides"));
        // The first and last match being equal means the past order is listed exactly once after
        // the recreation.
        assertEquals(shown, shown.indexOf("Past order of 3 items"),
                shown.lastIndexOf("Past order of 3 items"));
        click(recreated, "Past order of 3 items");
        // Waits for the review's priced total before submitting.
        await(() -> screenText(recreated).contains("$2.99"));
        recreated.findViewById(ViewIds.levelup_order_ahead_review_order_submit_button).performClick();
        await(() -> screenText(recreated).contains("Your order is on its way."));
        // The last entry of the server's suggested_orders is read as the order just submitted.
        final JSONArray orders = server.data.getJSONArray("suggested_orders");
        // 501 is the id the test expects for the address picked above.
        assertEquals(501L, orders.getJSONObject(orders.length() - 1).getJSONObject("conveyance")
                .getLong("delivery_address_id"));
    }

    @Test
    public void deliveryAtAPickupOnlyLocationOffersTheLocations() throws Exception {
        signIn();
        // Starts at the pickup-only Harbor Greens with no cart.
        storeCart(10154L, 0L);
        final OrderAheadActivity activity = launch("Drinks");
        click(activity, activity.getString(R.string.levelup_order_ahead_delivery));
        await(() -> screenText(activity).contains("45 Beacon Street Apt 2"));
        click(activity, "45 Beacon Street Apt 2");
        await(() -> screenText(activity).contains("Kale Highway"));
        // Picking Harbor Greens, which has no delivery, brings back its menu with pickup selected.
        click(activity, "Harbor Greens");
        await(() -> screenText(activity).contains("Drinks")
                && activity.findViewById(R.id.levelup_order_ahead_pickup_button).isSelected());
    }

    @Test
    public void afterARestoredStartThePickerListsTheMerchantsLocations() throws Exception {
        signIn();
        // Only the location id is stored, so the picker is opened from a location restored from
        // storage rather than from one picked in this run.
        storeCart(10153L, 0L);
        final OrderAheadActivity activity = launch("Drinks");
        click(activity, "Kale Highway");
        await(() -> screenText(activity).contains("Harbor Greens"));
    }

    @Test
    public void pickedLocationsMenuShowsAndAnotherCanBePicked() throws Exception {
        signIn();
        // With no stored location the screen starts on the location list, so the launch waits for
        // a location name.
        final OrderAheadActivity activity = launch("Harbor Greens");
        click(activity, "Kale Highway");
        await(() -> screenText(activity).contains("Past order of 3 items")
                && screenText(activity).contains("Sides"));
        // The location name at the top opens the picker again.
        click(activity, "Kale Highway");
        await(() -> screenText(activity).contains("Harbor Greens"));
        click(activity, "Harbor Greens");
        // Harbor Greens's menu replaces Kale Highway's: neither the past orders nor the Sides tab
        // remain.
        await(() -> screenText(activity).contains("Drinks")
                && !screenText(activity).contains("Past order of 3 items")
                && !screenText(activity).contains("Sides"));
    }
}
