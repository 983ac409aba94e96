/*
 * Checks the order-ahead JSON factories against hand-written JSON. A menu is parsed with its
 * option groups and their defaults. An order is serialised to a request body, and its items are
 * read back through the suggested-order factory. Completed and viewable orders accept missing or
 * null fields, but an unknown fulfillment type is refused. The strings use single quotes, which
 * the org.json parser accepts.
 */
package com.meldelia.levelup.core.model.factory.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.meldelia.levelup.core.model.MonetaryValue;
import com.meldelia.levelup.core.model.orderahead.OrderAheadCompletedOrder;
import com.meldelia.levelup.core.model.orderahead.OrderAheadMenu;
import com.meldelia.levelup.core.model.orderahead.OrderAheadMenuItem;
import com.meldelia.levelup.core.model.orderahead.OrderAheadMenuOptionGroup;
import com.meldelia.levelup.core.model.orderahead.OrderAheadOrder;
import com.meldelia.levelup.core.model.orderahead.OrderAheadOrderConveyance;
import com.meldelia.levelup.core.model.orderahead.OrderAheadOrderConveyance.FulfillmentType;
import com.meldelia.levelup.core.model.orderahead.OrderAheadOrderItem;
import com.meldelia.levelup.core.model.orderahead.OrderAheadSuggestedOrder;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public final class OrderAheadJsonFactoriesTest {

    /**
     * Item 1 has a size group with one option priced 50, and an extras group whose maximum is null
     * and whose minimum is absent. Item 2 has no option_groups key at all, and the last assertion
     * of the first test relies on that.
     */
    private static final String MENU = "{'categories':[{'name':'Drinks','items':["
            + "{'id':1,'name':'Latte','price_amount':350,'option_groups':[{'id':10,'name':'Size',"
            + "'minimum_choices':1,'maximum_choices':1,'options':[{'id':100,'name':'Large',"
            + "'price_amount':50}]},{'id':11,'name':'Extras','maximum_choices':null,'options':[]}]},"
            + "{'id':2,'name':'Tea','description':'Green','price_amount':200}]}]}";

    @Test
    public void menuParsesOptionGroups() throws Exception {
        final OrderAheadMenu menu = new OrderAheadMenuJsonFactory().from(MENU);
        final OrderAheadMenuItem latte = menu.getCategories().get(0).getItems().get(0);
        final OrderAheadMenuOptionGroup size = latte.getOptionGroups().get(0);
        // The maximum is compared as a boxed Integer, which is what lets a null maximum be told
        // apart from a number.
        assertEquals(Integer.valueOf(1), size.getMaximumChoices());
        assertEquals(50L, size.getOptions().get(0).getPriceAmount().getAmount());
        // A null maximum means no limit; a missing minimum is 0; missing groups are none.
        assertNull(latte.getOptionGroups().get(1).getMaximumChoices());
        assertEquals(0, latte.getOptionGroups().get(1).getMinimumChoices());
        assertEquals(0, menu.getCategories().get(0).getItems().get(1).getOptionGroups().size());
    }

    @Test
    public void submittedOrderIsSerialisedAndSuggestedOrdersReadItBack() throws Exception {
        final OrderAheadOrderItem item = new OrderAheadOrderItem(1L, Arrays.asList(100L), 2, null);
        final OrderAheadOrder order = new OrderAheadOrder(
                new OrderAheadOrderConveyance(null, null, FulfillmentType.PICKUP),
                Collections.singletonList(item), 10153L, null, null);
        final JSONObject json = new OrderAheadOrderJsonFactory().toRequestSerializer(order);
        assertEquals("pickup", json.getJSONObject("conveyance").getString("fulfillment_type"));
        assertEquals(10153L, json.getLong("location_id"));
        // Null fields are left out rather than sent as "null".
        assertFalse(json.has("tip_amount"));
        final JSONObject sentItem = json.getJSONArray("items").getJSONObject(0);
        assertFalse(sentItem.has("special_instructions"));

        // The serialised items array is pasted into a suggested-order list. The round trip passes
        // only if the request serialiser and the suggested-order parser agree on field names, and
        // if the parsed item equals the original one.
        final String suggested = "[{'items':" + json.getJSONArray("items") + ",'total_amount':800}]";
        final List<OrderAheadSuggestedOrder> orders =
                new OrderAheadSuggestedOrderJsonFactory().fromList(suggested);
        assertEquals(Collections.singletonList(item), orders.get(0).getItems());
        assertEquals(new MonetaryValue(800L), orders.get(0).getTotalAmount());
    }

    @Test
    public void completedAndViewableOrdersReadOptionalFields() throws Exception {
        // The order number arrives as the JSON number 42 but must be read as the string "42".
        // Instructions given as JSON null must come back as Java null.
        final OrderAheadCompletedOrder done = new OrderAheadCompletedOrderJsonFactory().from(
                new JSONObject("{'conveyance':{'fulfillment_type':'delivery'},'order_number':42,"
                        + "'ready_at':'2026-12-17T12:30:00Z','instructions':null}"));
        assertEquals(FulfillmentType.DELIVERY, done.getConveyance().getFulfillmentType());
        assertEquals("42", done.getOrderNumber());
        assertNull(done.getInstructions());
        // This body has no service_fee_amount key, and the getter must return null rather than
        // zero.
        assertNull(new OrderAheadViewableOrderJsonFactory().from(new JSONObject(
                "{'discount_amount':0,'order_completion_url':'u','spend_amount':1,"
                        + "'tax_amount':0,'tip_amount':0,'total_amount':1}")).getServiceFeeAmount());
        // "drone" is not a fulfillment type, so the factory must throw JSONException. The
        // AssertionError is not a JSONException, so the catch below does not swallow it, and the
        // test fails if parsing succeeds.
        try {
            new OrderAheadCompletedOrderJsonFactory().from(new JSONObject(
                    "{'conveyance':{'fulfillment_type':'drone'},'order_number':'1'}"));
            throw new AssertionError("unknown fulfillment type accepted");
        } catch (final JSONException expected) {
            // ResponseParsingLoader turns this into ERROR_PARSING.
        }
    }
}
