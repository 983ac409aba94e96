package com.meldelia.levelup.ui.loaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.meldelia.levelup.core.model.orderahead.OrderAheadViewableOrder;
import com.meldelia.levelup.core.net.HttpMethod;
import com.meldelia.levelup.core.net.LevelUpRequest;
import com.meldelia.levelup.core.net.ResponseStatus;
import com.meldelia.levelup.ui.loaders.request.LoadResult;
import com.meldelia.levelup.ui.loaders.request.OrderAheadViewableOrderLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apistub.ApiServer;

/**
 * A response loader against the API stand-in: an answer that is not its model is a parse error.
 */
@RunWith(RobolectricTestRunner.class)
public final class ResponseParsingLoaderApiTest {

    @After
    public void stopServer() {
        ApiServer.stop();
    }

    @Test
    public void answersThatAreNotTheModelAreParseErrors() {
        ApiServer.start();
        final Context context = RuntimeEnvironment.getApplication();
        // A location is a JSON object, but not a priced order.
        final LoadResult<OrderAheadViewableOrder> result = new OrderAheadViewableOrderLoader(context,
                new LevelUpRequest(context, HttpMethod.GET, "v15", "locations/10153", null, null)).loadInBackground();
        assertEquals(ResponseStatus.ERROR_PARSING, result.response.status);
        assertNull(result.data);
    }
}
