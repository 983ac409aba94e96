/*
 * Checks that OrderAheadConfigurationLoader delivers the configuration row written through the
 * content provider, and delivers it again on its own when the row later changes. Runs under a
 * plain Application and replaces the database helper singleton before each test, so no row from an
 * earlier test is seen.
 */
package com.meldelia.levelup.ui.loaders;

import static com.meldelia.levelup.ui.activity.OrderAheadTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import com.meldelia.levelup.core.model.MonetaryValue;
import com.meldelia.levelup.core.model.orderahead.OrderAheadConfiguration;
import com.meldelia.levelup.core.model.orderahead.OrderAheadOrderConveyance.FulfillmentType;
import com.meldelia.levelup.core.storage.provider.ContentProviderUtils;
import com.meldelia.levelup.core.storage.provider.OrderAheadConfigurationValues;
import com.meldelia.levelup.core.storage.provider.OrderAheadConfigurationValuesBuilder;
import com.meldelia.levelup.ui.activity.OrderAheadTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public final class OrderAheadProviderLoadersTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        OrderAheadTestSupport.resetDatabase();
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * Writes only the builder's values into the configuration row that getSelection picks out.
     */
    private void updateConfiguration(final OrderAheadConfigurationValuesBuilder builder) {
        ContentProviderUtils.update(context, OrderAheadConfigurationValues.getContentUri(context),
                builder.values, OrderAheadConfigurationValues.getSelection());
    }

    @Test
    public void configurationWrittenThroughTheProviderIsLoadedBack() {
        updateConfiguration(new OrderAheadConfigurationValuesBuilder()
                .setTotalAmount(new MonetaryValue(750)).setMenuUrl("http://localhost/menu")
                .setLocationId(5L).setLastModified(1000L));
        final OrderAheadConfigurationLoader loader = new OrderAheadConfigurationLoader(context);
        final OrderAheadConfiguration[] delivered = new OrderAheadConfiguration[1];
        // Each delivery overwrites the slot, so later waits see only the newest configuration.
        loader.registerListener(0, (l, data) -> delivered[0] = data);
        loader.startLoading();
        await(() -> null != delivered[0]);
        // PICKUP was never written, so the loaded configuration holds it when no fulfillment type
        // is stored.
        assertEquals(new OrderAheadConfiguration(5L, FulfillmentType.PICKUP, 1000L,
                "http://localhost/menu", new MonetaryValue(750)), delivered[0]);

        // A null clears only the field it names; the loader sees the change by itself.
        updateConfiguration(new OrderAheadConfigurationValuesBuilder().setMenuUrl(null));
        // Ends only once a later delivery arrives without the menu URL.
        await(() -> null == delivered[0].getMenuUrl());
        // The 750 cents written earlier survive the second update.
        assertEquals(750L, delivered[0].getTotalAmount().getAmount());
    }
}
