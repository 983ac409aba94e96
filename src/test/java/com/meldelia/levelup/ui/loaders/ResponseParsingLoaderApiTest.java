package com.meldelia.levelup.ui.loaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import com.meldelia.levelup.core.model.factory.json.OrderAheadOrderJsonFactory;
import com.meldelia.levelup.core.model.orderahead.OrderAheadCompletedOrder;
import com.meldelia.levelup.core.model.orderahead.OrderAheadOrder;
import com.meldelia.levelup.core.model.orderahead.OrderAheadOrderConveyance;
import com.meldelia.levelup.core.model.orderahead.OrderAheadOrderConveyance.FulfillmentType;
import com.meldelia.levelup.core.model.orderahead.OrderAheadOrderItem;
import com.meldelia.levelup.core.model.orderahead.OrderAheadOrderStatus;
import com.meldelia.levelup.core.model.orderahead.OrderAheadViewableOrder;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.HttpMethod;
import com.meldelia.levelup.core.net.LevelUpRequest;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.core.net.RequestPerformer;
import com.meldelia.levelup.core.net.ResponseStatus;
import com.meldelia.levelup.core.net.request.factory.LoginRequestFactory;
import com.meldelia.levelup.core.net.request.params.AccessTokenRequestParams;
import com.meldelia.levelup.core.net.request.params.AuthorizedRequestParams;
import com.meldelia.levelup.ui.loaders.request.LoadResult;
import com.meldelia.levelup.ui.loaders.request.OrderAheadCompletedOrderLoader;
import com.meldelia.levelup.ui.loaders.request.OrderAheadOrderStatusLoader;
import com.meldelia.levelup.ui.loaders.request.OrderAheadViewableOrderLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import apistub.ApiServer;

/**
 * The order-ahead response loaders against the API stand-in, with requests built as their
 * loader callbacks build them.
 */
@RunWith(RobolectricTestRunner.class)
public final class ResponseParsingLoaderApiTest {

    private Context context;
    private AuthorizedRequestParams auth;

    @Before
    public void logIn() throws Exception {
        ApiServer.start();
        context = RuntimeEnvironment.getApplication();
        final LevelUpResponse login = RequestPerformer.getInstance(context)
                .perform(new LoginRequestFactory(context).buildLoginRequest("ada@example.com", "kale-salad1"));
        AccessTokenCacheRetriever.cacheAccessToken(context, login.data.getString("token"),
                login.data.getLong("user_id"));
        auth = new AccessTokenRequestParams(context, new AccessTokenCacheRetriever());
    }

    @After
    public void stopServer() {
        ApiServer.stop();
    }

    private LevelUpRequest submit(final long itemId) {
        final OrderAheadOrder order = new OrderAheadOrder(
                new OrderAheadOrderConveyance(null, null, FulfillmentType.PICKUP),
                Collections.singletonList(new OrderAheadOrderItem(itemId,
                        Collections.<Long>emptyList(), 2, null)), 10153L, null, null);
        return new LevelUpRequest(auth.accessToken, HttpMethod.POST, "v15", "order_ahead/orders",
                null, new OrderAheadOrderJsonFactory().toRequestSerializer(order), auth.headers);
    }

    private LevelUpRequest at(final HttpMethod method, final String url) {
        return new LevelUpRequest(auth.accessToken, method, Uri.parse(url), auth.headers);
    }

    @Test
    public void orderIsSubmittedPricedAndCompleted() {
        final OrderAheadOrderStatus status = new OrderAheadOrderStatusLoader(context, submit(3)).d().data;
        LoadResult<OrderAheadViewableOrder> priced;
        int polls = 0;
        while ((priced = new OrderAheadViewableOrderLoader(context,
                at(HttpMethod.GET, status.getOrderUrl())).d()).data == null) {
            assertEquals(ResponseStatus.PROCESSING, priced.response.status);
            assertTrue(++polls < 5);
        }
        final OrderAheadViewableOrder order = priced.data;
        assertEquals(2 * 350, order.getSpendAmount().getAmount());
        assertEquals(order.getSpendAmount().getAmount() - order.getDiscountAmount().getAmount()
                + order.getTaxAmount().getAmount(), order.getTotalAmount().getAmount());

        assertNotNull(new OrderAheadOrderStatusLoader(context,
                at(HttpMethod.POST, order.getOrderCompletionUrl())).d().data);
        LoadResult<OrderAheadCompletedOrder> completed;
        while ((completed = new OrderAheadCompletedOrderLoader(context,
                at(HttpMethod.GET, order.getOrderCompletionUrl())).d()).data == null) {
            assertEquals(ResponseStatus.PROCESSING, completed.response.status);
            assertTrue(++polls < 10);
        }
        assertEquals(FulfillmentType.PICKUP, completed.data.getConveyance().getFulfillmentType());
        assertNotNull(completed.data.getOrderNumber());
    }

    @Test
    public void answersThatAreNotTheModelAreParseErrors() {
        // A location is a JSON object, but not a priced order.
        final LoadResult<OrderAheadViewableOrder> result = new OrderAheadViewableOrderLoader(context,
                at(HttpMethod.GET, ApiServer.start().baseUrl + "v15/locations/10153")).d();
        assertEquals(ResponseStatus.ERROR_PARSING, result.response.status);
        assertNull(result.data);
    }

    @Test
    public void refusedRequestKeepsItsStatusAndErrors() {
        final LoadResult<OrderAheadOrderStatus> badCart =
                new OrderAheadOrderStatusLoader(context, submit(999)).d();
        assertNull(badCart.data);
        assertEquals(ResponseStatus.ERROR_BAD_REQUEST, badCart.response.status);
        assertEquals("cart_invalid", badCart.response.errors.get(0).getCode());
    }
}
