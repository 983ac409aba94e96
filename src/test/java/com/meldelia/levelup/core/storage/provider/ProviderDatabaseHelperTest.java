/*
 * Exercises the provider's SQLite helper directly. One test writes a user_addresses row and reads
 * it back through the cursor factory. The other runs an upgrade and checks which tables are
 * emptied or kept, and that the configuration table holds one reseeded row. setUp resets the
 * database before each test and keeps the writable handle both tests use.
 */
package com.meldelia.levelup.core.storage.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import com.meldelia.levelup.core.model.UserAddress;
import com.meldelia.levelup.core.model.factory.cursor.OrderAheadConfigurationCursorFactory;
import com.meldelia.levelup.core.model.factory.cursor.UserAddressCursorFactory;
import com.meldelia.levelup.core.model.orderahead.OrderAheadConfiguration;
import com.meldelia.levelup.core.model.orderahead.OrderAheadOrderConveyance.FulfillmentType;
import com.meldelia.levelup.ui.activity.OrderAheadTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public final class ProviderDatabaseHelperTest {
    private Context context;
    private SQLiteDatabase db;

    @Before
    public void setUp() throws Exception {
        // Runs first so that rows left by an earlier test cannot change the counts checked below.
        OrderAheadTestSupport.resetDatabase();
        context = RuntimeEnvironment.getApplication();
        db = ProviderDatabaseHelper.getInstance(context).getWritableDatabase();
    }

    /**
     * Inserts one delivery address with id 7 and no extended address, then reads the first row
     * back as a model. insertOrThrow makes a failed insert throw instead of returning -1, so a bad
     * row fails the test at once.
     */
    private UserAddress storeAndReadAddress() {
        final ContentValues values = new ContentValues();
        values.put("address_type", "DELIVERY");
        values.put("id", 7L);
        values.put("latitude", 42.36);
        values.put("locality", "Boston");
        values.put("longitude", -71.06);
        values.put("postal_code", "02110");
        values.put("region", "MA");
        values.put("street_address", "1 Main St");
        db.insertOrThrow("user_addresses", null, values);
        try (Cursor cursor = db.query("user_addresses", null, null, null, null, null, null)) {
            return new UserAddressCursorFactory(context).from(cursor);
        }
    }

    @Test
    public void storesAndReadsBackARowAsAModel() {
        final UserAddress address = storeAndReadAddress();
        assertEquals(UserAddress.AddressType.DELIVERY, address.getAddressType());
        assertEquals("1 Main St", address.getStreetAddress());
        assertNull(address.getExtendedAddress());
        assertEquals(42.36, address.getLatitude(), 0);
        assertEquals(7L, address.getId());
    }

    @Test
    public void upgradeEmptiesCachedTablesAndReseedsTheConfiguration() {
        storeAndReadAddress();
        // Gives the configuration row a menu URL, so the test can tell whether the upgrade
        // replaced the row or kept it.
        db.execSQL("UPDATE order_ahead_configurations SET menu_url = ?", new Object[] { "http://x/menu" });
        db.execSQL("INSERT INTO payment_tokens (id, data) VALUES (?, ?)", new Object[] { 1, "token" });

        // An upgrade from 52 to 53 must empty the cached address rows but keep the payment token.
        // It must also leave exactly one configuration row, with pickup fulfillment and no menu
        // URL.
        ProviderDatabaseHelper.getInstance(context).onUpgrade(db, 52, 53);

        assertEquals(0, count("user_addresses"));
        assertEquals(1, count("payment_tokens"));
        try (Cursor cursor = db.query("order_ahead_configurations", null, null, null, null, null,
                null)) {
            assertEquals(1, cursor.getCount());
            final OrderAheadConfiguration configuration =
                    new OrderAheadConfigurationCursorFactory(context).from(cursor);
            assertEquals(FulfillmentType.PICKUP, configuration.getFulfillmentType());
            assertNull(configuration.getMenuUrl());
        }
    }

    private long count(final String table) {
        return android.database.DatabaseUtils.queryNumEntries(db, table);
    }
}
