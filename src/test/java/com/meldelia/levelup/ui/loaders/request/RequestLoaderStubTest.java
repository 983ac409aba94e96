package com.meldelia.levelup.ui.loaders.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.a.j;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.aq;

import com.meldelia.levelup.core.net.HttpMethod;
import com.meldelia.levelup.core.net.LevelUpRequest;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.core.net.ResponseStatus;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * A ResponseParsingLoader run by the activity's loader manager delivers its parsed result, or its
 * parse failure, to an aq callback.
 */
@RunWith(RobolectricTestRunner.class)
public final class RequestLoaderStubTest {
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            final byte[] body = ("/hat".equals(exchange.getRequestURI().getPath())
                    ? "{\"name\":\"Hat\"}" : "{}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void deliversParsedResultToCallback() throws Exception {
        final LoadResult<String> result = load("/hat");
        assertEquals(ResponseStatus.OK, result.response.status);
        assertEquals("Hat", result.data);
    }

    @Test
    public void deliversParseFailureAsErrorParsing() throws Exception {
        final LoadResult<String> result = load("/none");
        assertEquals(ResponseStatus.ERROR_PARSING, result.response.status);
        assertNull(result.data);
    }

    private LoadResult<String> load(final String path) throws InterruptedException {
        final FragmentActivity activity =
                Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final Uri uri = Uri.parse("http://localhost:" + server.getAddress().getPort() + path);
        final Object[] delivered = new Object[2];
        activity.d().a(42, null, new aq<LoadResult<String>>() {
            @Override
            @SuppressWarnings("unchecked")
            public j<LoadResult<String>> a(final int id, final Bundle args) {
                return new NameLoader(activity, new LevelUpRequest((String) null, HttpMethod.GET, uri, null));
            }

            @Override
            public void a(final j<LoadResult<String>> loader, final LoadResult<String> data) {
                delivered[0] = loader.m;
                delivered[1] = data;
            }

            @Override
            public void a(final j<LoadResult<String>> loader) {
            }
        });
        for (int i = 0; i < 200 && delivered[1] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals(42, delivered[0]);
        @SuppressWarnings("unchecked")
        final LoadResult<String> result = (LoadResult<String>) delivered[1];
        return result;
    }

    /** Parses the "name" field. */
    static final class NameLoader extends ResponseParsingLoader<String> {
        NameLoader(final Context context, final LevelUpRequest request) {
            super(context, request);
        }

        @Override
        protected String parseResponse(@NonNull final LevelUpResponse response)
                throws JSONException {
            return response.data.getString("name");
        }
    }
}
