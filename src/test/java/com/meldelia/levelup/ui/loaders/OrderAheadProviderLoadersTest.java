package com.meldelia.levelup.ui.loaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.Loader;
import android.net.Uri;
import android.os.Looper;

import com.meldelia.levelup.core.model.MonetaryValue;
import com.meldelia.levelup.core.model.orderahead.OrderAheadConfiguration;
import com.meldelia.levelup.core.model.orderahead.OrderAheadOrderConveyance.FulfillmentType;
import com.meldelia.levelup.core.model.orderahead.OrderAheadOrderItem;
import com.meldelia.levelup.core.service.ContentProviderService;
import com.meldelia.levelup.core.storage.provider.ContentProviderUtils;
import com.meldelia.levelup.core.storage.provider.OrderAheadCartValues;
import com.meldelia.levelup.core.storage.provider.OrderAheadConfigurationValues;
import com.meldelia.levelup.core.storage.provider.OrderAheadConfigurationValuesBuilder;
import com.meldelia.levelup.core.storage.provider.ProviderDatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public final class OrderAheadProviderLoadersTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        final Field instance = ProviderDatabaseHelper.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        context = RuntimeEnvironment.getApplication();
    }

    /** Starts the loader and waits (bounded) for a delivered result that passes {@code until}. */
    private static <T> T await(final Loader<T> loader, final List<T> delivered,
            final Predicate<T> until) throws InterruptedException {
        if (!loader.isStarted()) {
            loader.registerListener(0, (l, data) -> delivered.add(data));
            loader.startLoading();
        }
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!delivered.isEmpty() && until.test(delivered.get(delivered.size() - 1))) {
                return delivered.get(delivered.size() - 1);
            }
            Thread.sleep(25);
        }
        throw new AssertionError("not loaded: " + delivered);
    }

    private void updateConfiguration(final OrderAheadConfigurationValuesBuilder builder) {
        ContentProviderUtils.update(context, OrderAheadConfigurationValues.getContentUri(context),
                builder.values, OrderAheadConfigurationValues.getSelection());
    }

    @Test
    public void configurationWrittenThroughTheProviderIsLoadedBack() throws Exception {
        updateConfiguration(new OrderAheadConfigurationValuesBuilder()
                .setTotalAmount(new MonetaryValue(750)).setMenuUrl("http://localhost/menu")
                .setLocationId(5L).setLastModified(1000L));
        final OrderAheadConfigurationLoader loader = new OrderAheadConfigurationLoader(context);
        final List<OrderAheadConfiguration> delivered = new ArrayList<>();
        OrderAheadConfiguration configuration = await(loader, delivered, Objects::nonNull);
        assertEquals(new OrderAheadConfiguration(5L, FulfillmentType.PICKUP, 1000L,
                "http://localhost/menu", new MonetaryValue(750)), configuration);

        // A null clears only the field it names; the loader sees the change by itself.
        updateConfiguration(new OrderAheadConfigurationValuesBuilder().setMenuUrl(null));
        configuration = await(loader, delivered, c -> c.getMenuUrl() == null);
        assertNull(configuration.getMenuUrl());
        assertEquals(750L, configuration.getTotalAmount().getAmount());
    }

    @Test
    public void cartBatchesAreAppliedInOrderAndLoadedBack() throws Exception {
        final Uri cart = OrderAheadCartValues.getContentUri(context);
        final OrderAheadOrderItem coffee =
                new OrderAheadOrderItem(1L, Arrays.asList(10L, 11L), 2, "no ice");
        final OrderAheadOrderItem bagel =
                new OrderAheadOrderItem(2L, Collections.<Long>emptyList(), 1, null);
        final OrderAheadOrderItem moreCoffee =
                new OrderAheadOrderItem(1L, Arrays.asList(10L, 11L), 3, "no ice");
        ContentProviderService.applyBatch(context, cart.getAuthority(), new ArrayList<>(Arrays.asList(
                ContentProviderOperation.newInsert(cart)
                        .withValues(OrderAheadCartValues.toContentValues(coffee)).build(),
                ContentProviderOperation.newInsert(cart)
                        .withValues(OrderAheadCartValues.toContentValues(bagel)).build())), null);
        ContentProviderService.applyBatch(context, cart.getAuthority(), new ArrayList<>(Arrays.asList(
                ContentProviderOperation.newUpdate(cart).withSelection("item_id = ?",
                        new String[] { "1" })
                        .withValues(OrderAheadCartValues.toContentValues(moreCoffee)).build(),
                ContentProviderOperation.newDelete(cart).withSelection("item_id = ?",
                        new String[] { "2" }).build())), null);

        final List<List<OrderAheadOrderItem>> delivered = new ArrayList<>();
        assertEquals(Collections.singletonList(moreCoffee), await(
                new OrderAheadOrderItemsLoader(context), delivered,
                items -> items.equals(Collections.singletonList(moreCoffee))));
    }
}
