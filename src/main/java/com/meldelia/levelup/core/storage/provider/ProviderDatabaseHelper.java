/*
 * Builds and maintains the app's single SQLite database for the content provider. A process-wide
 * instance is handed out by getInstance. Android's SQLiteOpenHelper calls onConfigure, then
 * onCreate for a new file or onUpgrade when the stored version is below 53, then onOpen. onCreate
 * builds every table through createTables. onUpgrade drops and rebuilds only the cache-like schema
 * tables, keeping oauths, payment_tokens and preferences, and then applies version-gated
 * migrations to those kept tables in ascending order. Both paths end by asking
 * DatabasePreseedService to seed the fresh tables from the stored application context.
 */
package com.meldelia.levelup.core.storage.provider;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meldelia.levelup.core.model.orderahead.OrderAheadConfiguration;
import com.meldelia.levelup.core.model.orderahead.OrderAheadOrderConveyance.FulfillmentType;
import com.meldelia.levelup.core.service.DatabasePreseedService;
import com.meldelia.levelup.core.util.CoreUtils;
import com.meldelia.levelup.core.util.TestEnvironment;

import java.util.Locale;

/**
 * Helper for opening SQLiteDatabases for the provider.
 */
public final class ProviderDatabaseHelper extends SQLiteOpenHelper {

    /**
     * The application {@link Context}.
     */
    final Context mAppContext;

    /**
     * The Instance.
     */
    private static volatile ProviderDatabaseHelper sInstance;

    /**
     * The lock for the instance creation logic.
     */
    private static final Object[] INSTANCE_LOCK = new Object[1];

    /**
     * Gets an instance of this database helper.
     *
     * @param context the context to attach to
     * @return the database helper
     */
    public static ProviderDatabaseHelper getInstance(@NonNull final Context context) {
        // Double-checked locking: the volatile field is read once into a local, and the lock is
        // taken only while no instance exists. The second null check inside the lock stops two
        // threads that both saw null from building two helpers.
        ProviderDatabaseHelper instance = sInstance;
        if (null == instance) {
            synchronized (INSTANCE_LOCK) {
                instance = sInstance;
                if (null == instance) {
                    // Only the first caller's context is used; contexts passed on later calls are
                    // ignored once an instance exists.
                    instance = new ProviderDatabaseHelper(context);
                    sInstance = instance;
                }
            }
        }

        return instance;
    }

    /**
     * Creates a new {@link ProviderDatabaseHelper}.
     *
     * @param context the {@link Context} to use to open or create the database
     */
    private ProviderDatabaseHelper(@NonNull final Context context) {
        // No cursor factory is given, and the schema version is 53. SQLiteOpenHelper compares the
        // version stored in the file with this number to choose between onCreate and onUpgrade, so
        // raising it is what triggers the migrations below.
        super(context, "com.meldelia.levelup.app.sqlite3", null, 53);

        // The application context is derived here and kept for the helper's whole life, because
        // onCreate and onUpgrade need a context to preseed data and write preferences long after
        // the caller's context may be gone.
        mAppContext = CoreUtils.getAppContext(context.getApplicationContext());
    }

    @Override
    public void onCreate(@NonNull final SQLiteDatabase db) {
        // Runs only when the database file has no schema yet, so every table, including the three
        // kept across upgrades, is created here.
        createTables(CoreUtils.unwrapDatabase(db));

        // Seeding must follow table creation, since the preseed writes into the tables just built.
        DatabasePreseedService.preseed(mAppContext);
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        final SQLiteDatabase database = CoreUtils.unwrapDatabase(db);

        // dropTables does not touch oauths, payment_tokens or preferences, so tokens and
        // preferences survive an upgrade, while every other table loses its rows.
        dropTables(database);
        // Only the schema tables are rebuilt here; createTables would also try to create the three
        // kept tables, which still exist at this point.
        createSchemaTables(database);

        // Rebuild the oauths table when upgrading across version 33.
        if (crossesVersion(33, oldVersion, newVersion)) {
            // Only these two columns carry over. The rebuilt table's merchant_id gets its column
            // default, and _id is assigned afresh for each copied row.
            String[] columns = new String[] {
                    "oauth_token",
                    "user_id"
            };

            final String upgradeTableName = "oauths_UPGRADE";

            // The new layout is built beside the old table under a temporary name, so both exist
            // while the rows are copied.
            createOauthsTable(database, upgradeTableName);

            // Copy old data to the upgrade table.
            final SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
            queryBuilder.setTables("oauths");
            // The builder has no selection, grouping or order, so the statement reads INSERT INTO
            // oauths_UPGRADE (oauth_token, user_id) SELECT oauth_token, user_id FROM oauths,
            // copying every row in one step.
            database.execSQL(new StringBuilder()
                .append("INSERT INTO ").append(upgradeTableName)
                .append(" (").append(TextUtils.join(", ", columns)).append(") ")
                .append(queryBuilder.buildQuery(columns, null, null, null, null, null))
                .toString());

            // Replace the old table with the upgraded one,
            // and rename to drop the '_UPGRADE'.
            database.execSQL(dropTableSql("oauths"));
            // The rename can happen only after the old table is dropped, because until then the
            // name oauths is still taken.
            database.execSQL(new StringBuilder()
                .append("ALTER TABLE ").append(upgradeTableName)
                .append(" RENAME TO ").append("oauths")
                .toString());
        }

        // Rebuild the payment tokens table when upgrading across version 37.
        if (crossesVersion(37, oldVersion, newVersion)) {
            // Same rebuild pattern as the oauths block: id and data are copied, while action and
            // message start with their column defaults in every migrated row.
            String[] columns = new String[] {
                    "data",
                    "id"
            };

            final String upgradeTableName = "payment_tokens_UPGRADE";

            // The migration blocks run in ascending version order, so an upgrade from, say, 30 to
            // 53 rebuilds oauths, then payment_tokens, then moves the scan preference.
            createPaymentTokensTable(database, upgradeTableName);

            // Copy old data to the upgrade table.
            final SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
            queryBuilder.setTables("payment_tokens");
            database.execSQL(new StringBuilder()
                .append("INSERT INTO ").append(upgradeTableName)
                .append(" (").append(TextUtils.join(", ", columns)).append(") ")
                .append(queryBuilder.buildQuery(columns, null, null, null, null, null))
                .toString());

            // Replace the old table with the upgraded one, and rename to drop the '_UPGRADE'.
            database.execSQL(dropTableSql("payment_tokens"));
            database.execSQL(new StringBuilder()
                            .append("ALTER TABLE ").append(upgradeTableName)
                            .append(" RENAME TO ").append("payment_tokens")
                            .toString());
        }

        // Persist the device/app beacon scan state, when upgrading from a version prior to 40.
        if (crossesVersion(40, oldVersion, newVersion)) {
            final String[] projection = new String[] {"value"};
            final String selection = String.format(Locale.US, "%s = ?", "key");
            final String prefKey =
                    "com.meldelia.levelup.push.storage.preference.boolean_notifications_toggle";

            // Defaults to true when the preference row is missing, duplicated or holds a null
            // value.
            boolean bScanEnabled = true;
            Cursor cursor = null;
            try {
                // Reads the old preference straight from the preferences table with a
                // parameterised key match, before the value is copied to its new key.
                cursor = database.query("preferences", projection, selection,
                        new String[] {prefKey}, null, null, null);

                // Throws IllegalArgumentException if the projection lacks the column; the finally
                // block still closes the cursor in that case.
                final int columnIndex = cursor.getColumnIndexOrThrow("value");

                // if we have exactly one notification preference, get its value.
                if (1 == cursor.getCount()) {
                    cursor.moveToFirst();
                    final String toggleStringValue = cursor.getString(columnIndex);
                    if (null != toggleStringValue) {
                        // Boolean.valueOf is true only for "true" in any letter case; for example,
                        // "1" or "yes" gives false.
                        bScanEnabled = Boolean.valueOf(toggleStringValue);
                    }
                }
            } finally {
                if (null != cursor) {
                    cursor.close();
                }
            }

            // Write the value found to the beacon preferences section.
            final String scanPrefKey =
                    "com.meldelia.levelup.beacon.storage.preference.BEACON_SCAN_ENABLED";

            // The value is stored through PreferenceStore under the beacon key, using the
            // application context kept by the constructor.
            com.meldelia.levelup.core.storage.PreferenceStore.putBoolean(
                    mAppContext, scanPrefKey, bScanEnabled);
        }

        // Seeding runs after every upgrade, because the dropped schema tables come back empty.
        DatabasePreseedService.preseed(mAppContext);
    }

    @Override
    public void onOpen(@NonNull final SQLiteDatabase db) {
        super.onOpen(db);

        if (!TestEnvironment.isTestEnvironment()) {
            db.execSQL("PRAGMA foreign_keys = ON;");

            // Read back the current value for diagnostics.
            String dbOnMessage = DatabaseUtils.stringForQuery(db, "PRAGMA foreign_keys;", null);
        }
    }


    /**
     * On API 16 and later, SQLiteOpenHelper calls this before onCreate, onUpgrade and onOpen, so
     * foreign keys are already enforced while tables are built and migrated. TargetApi only
     * silences the lint check for that level.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onConfigure(@NonNull final SQLiteDatabase db) {
        super.onConfigure(db);

        db.setForeignKeyConstraintsEnabled(true);
    }

    /**
     * Creates the three kept tables (oauths, payment_tokens and preferences) first, then every
     * schema table. It is only meant for a database that has none of them yet.
     */
    @SuppressWarnings("deprecation")
    public static void createTables(final SQLiteDatabase db) {
        TableBuilder b;

        // Create the oauths table
        createOauthsTable(db, "oauths");

        // Create the payment tokens table
        createPaymentTokensTable(db, "payment_tokens");

        // The last addColumn argument holds the column's constraint flags.
        b = new TableBuilder("preferences");
        // The preferences table is created only here and never dropped, so onUpgrade can still
        // read old values from it during the version-40 migration.
        b.addIdColumn("_id");
        b.addColumn("key", ColumnType.TEXT, 6);
        b.addColumn("value", ColumnType.TEXT, 0);
        db.execSQL(b.build());

        // Shares the schema-table list with onUpgrade, so a table added there exists on both fresh
        // installs and upgraded installs.
        createSchemaTables(db);
    }

    /**
     * Creates the 22 tables that onUpgrade drops and rebuilds. Each table here has a matching drop
     * in dropTables, so adding or removing a table here needs the same change there, or upgrades
     * will fail or leave stale tables.
     */
    private static void createSchemaTables(final SQLiteDatabase db) {
        TableBuilder b;
        // Create the app_constants table.
        b = new TableBuilder("app_constants");
        b.addIdColumn("_id");
        b.addColumn("android_deeplink_prefix", ColumnType.TEXT, 0);
        b.addColumn("description", ColumnType.TEXT, 0);
        b.addColumn("merchant_ids", ColumnType.BLOB, 0);
        b.addColumn("id", ColumnType.INTEGER, 6);
        b.addColumn("image_url", ColumnType.TEXT, 0);
        b.addColumn("ios_deeplink_prefix", ColumnType.TEXT, 0);
        b.addColumn("menu_url", ColumnType.TEXT, 0);
        b.addColumn("name", ColumnType.TEXT, 0);
        b.addColumn("online_order_url", ColumnType.TEXT, 0);
        b.addColumn("windows_deeplink_prefix", ColumnType.TEXT, 0);
        db.execSQL(b.build());

        // Create the apps (welcome request) table.
        b = new TableBuilder("apps");
        b.addIdColumn("_id");
        b.addColumn("id", ColumnType.INTEGER, 6);
        b.addColumn("description", ColumnType.TEXT, 2);
        b.addColumn("image_url", ColumnType.TEXT, 0);
        b.addColumn("name", ColumnType.TEXT, 2);
        db.execSQL(b.build());

        b = new TableBuilder("campaign_details");
        // The id column name comes from the CampaignDetailsIdColumn constant rather than the
        // literal _id used by most tables.
        b.addIdColumn(CampaignDetailsIdColumn.ID);
        b.addColumn("campaign_id", ColumnType.INTEGER, 0);
        b.addColumn("representation_type", ColumnType.TEXT, 0);
        b.addColumn("details", ColumnType.TEXT, 0);

        db.execSQL(b.build());

        // Create the campaigns version 1.5 table.
        b = new TableBuilder("campaigns_v15");
        b.addIdColumn("_id");
        b.addColumn("applies_to_all_merchants", ColumnType.BOOLEAN, 0);
        b.addColumn("campaign_type", ColumnType.TEXT,
                2);
        b.addColumn("confirmation_html", ColumnType.TEXT,
                2);
        b.addColumn("id", ColumnType.INTEGER, 6);
        b.addColumn("message_for_email_body", ColumnType.TEXT, 0);
        b.addColumn("message_for_email_subject", ColumnType.TEXT, 0);
        b.addColumn("message_for_facebook", ColumnType.TEXT, 0);
        b.addColumn("message_for_email_twitter", ColumnType.TEXT, 0);
        b.addColumn("name", ColumnType.TEXT, 2);
        b.addColumn("offer_html", ColumnType.TEXT,
                2);
        b.addColumn("shareable", ColumnType.BOOLEAN, 0);
        b.addColumn("share_url_email", ColumnType.TEXT, 0);
        b.addColumn("share_url_facebook", ColumnType.TEXT, 0);
        b.addColumn("share_url_twitter", ColumnType.TEXT, 0);
        b.addColumn("sponsor", ColumnType.TEXT, 0);
        b.addColumn("steps", ColumnType.TEXT, 0);
        b.addColumn("value_amount", ColumnType.INTEGER,
                2);
        db.execSQL(b.build());

        // Create the campaigns version 1 table.
        b = new TableBuilder("campaigns");
        b.addIdColumn("_id");
        b.addColumn("applies_to_all_merchants", ColumnType.BOOLEAN, 0);
        b.addColumn("confirmation_html", ColumnType.TEXT,
                2);
        b.addColumn("id", ColumnType.INTEGER, 6);
        b.addColumn("message_for_email_body", ColumnType.TEXT, 0);
        b.addColumn("message_for_email_subject", ColumnType.TEXT, 0);
        b.addColumn("message_for_facebook", ColumnType.TEXT, 0);
        b.addColumn("message_for_email_twitter", ColumnType.TEXT, 0);
        b.addColumn("name", ColumnType.TEXT, 2);
        b.addColumn("offer_html", ColumnType.TEXT, 2);
        b.addColumn("shareable", ColumnType.BOOLEAN, 0);
        b.addColumn("share_url_email", ColumnType.TEXT, 0);
        b.addColumn("share_url_facebook", ColumnType.TEXT, 0);
        b.addColumn("share_url_twitter", ColumnType.TEXT, 0);
        b.addColumn("sponsor", ColumnType.TEXT, 0);
        b.addColumn("type", ColumnType.TEXT, 2);
        b.addColumn("value_amount", ColumnType.INTEGER,
                2);
        db.execSQL(b.build());

        // Create the categories table.
        b = new TableBuilder("categories");
        b.addIdColumn("_id");
        b.addColumn("id", ColumnType.INTEGER, 6);
        b.addColumn("name", ColumnType.TEXT, 2);
        db.execSQL(b.build());

        // Create the cause affiliations table.
        b = new TableBuilder("cause_affiliations");
        b.addIdColumn("_id");
        b.addColumn("id", ColumnType.INTEGER, 0);
        b.addColumn("percent_donation", ColumnType.REAL,
                2);
        db.execSQL(b.build());

        // Create the claims table.
        b = new TableBuilder("claims");
        b.addIdColumn("_id");
        b.addColumn("campaign_id", ColumnType.INTEGER, 0);
        b.addColumn("code", ColumnType.TEXT, 0);
        b.addColumn("id", ColumnType.INTEGER, 6);
        b.addColumn("value_amount", ColumnType.INTEGER, 0);
        b.addColumn("value_remaining_amount", ColumnType.INTEGER, 0);
        db.execSQL(b.build());

        // Create the credit cards table.
        b = new TableBuilder("credit_cards");
        b.addIdColumn("_id");
        b.addColumn("bin", ColumnType.INTEGER, 0);
        b.addColumn("debit", ColumnType.INTEGER, 0);
        b.addColumn("description", ColumnType.TEXT, 0);
        b.addColumn("expiration_month", ColumnType.TEXT, 0);
        b.addColumn("expiration_year", ColumnType.TEXT, 0);
        b.addColumn("id", ColumnType.INTEGER, 6);
        b.addColumn("last_4", ColumnType.TEXT, 0);
        b.addColumn("promoted", ColumnType.INTEGER, 0);
        b.addColumn("type", ColumnType.TEXT, 0);
        db.execSQL(b.build());

        // Create the last updates table.
        b = new TableBuilder("last_updates");
        b.addIdColumn("_id");
        b.addColumn("content_id", ColumnType.TEXT, 0);
        b.addColumn("updated_at", ColumnType.TEXT, 0);
        db.execSQL(b.build());

        // Create the locations table.
        b = new TableBuilder("locations");
        b.addIdColumn("_id");
        b.addColumn("id", ColumnType.INTEGER, 6);
        b.addColumn("categories", ColumnType.TEXT, 0);
        b.addColumn("delivery_menu_url", ColumnType.TEXT, 0);
        b.addColumn("extended_address", ColumnType.TEXT, 0);
        b.addColumn("hours", ColumnType.TEXT, 0);
        b.addColumn("latitude", ColumnType.INTEGER, 0);
        b.addColumn("locality", ColumnType.TEXT, 0);
        b.addColumn("longitude", ColumnType.INTEGER, 0);
        b.addColumn("merchant_id", ColumnType.INTEGER, 0);
        b.addColumn("merchant_name", ColumnType.TEXT, 0);
        b.addColumn("name", ColumnType.TEXT, 0);
        b.addColumn("phone", ColumnType.TEXT, 0);
        b.addColumn("pickup_menu_url", ColumnType.TEXT, 0);
        b.addColumn("postal_code", ColumnType.TEXT, 0);
        b.addColumn("region", ColumnType.TEXT, 0);
        b.addColumn("shown", ColumnType.BOOLEAN, 0);
        b.addColumn("street_address", ColumnType.TEXT, 0);
        b.addColumn("last_updated", ColumnType.TEXT, 0);
        db.execSQL(b.build());

        // Create the loyalties table.
        b = new TableBuilder("loyalties");
        // Like campaign_details, loyalties takes its id column name from a constant instead of
        // _id.
        b.addIdColumn(LoyaltiesIdColumn.ID);
        b.addColumn("loyalty_enabled", ColumnType.BOOLEAN, 0);
        b.addColumn("merchant_id", ColumnType.INTEGER, 4);
        b.addColumn("orders_count", ColumnType.INTEGER, 0);
        b.addColumn("progress_percentage", ColumnType.INTEGER, 0);
        b.addColumn("merchant_earn_amount", ColumnType.INTEGER, 0);
        b.addColumn("merchant_spend_amount", ColumnType.INTEGER, 0);
        b.addColumn("potential_credit_amount", ColumnType.INTEGER, 0);
        b.addColumn("savings_amount", ColumnType.INTEGER, 0);
        b.addColumn("spend_remaining_amount", ColumnType.INTEGER, 0);
        b.addColumn("total_volume_amount", ColumnType.INTEGER, 0);
        db.execSQL(b.build());

        // Create the merchant rewards table.
        b = new TableBuilder("merchant_rewards");
        b.addIdColumn("_id");
        b.addColumn("created_at", ColumnType.TEXT,
                2);
        b.addColumn("description", ColumnType.TEXT,
                2);
        b.addColumn("expires_at", ColumnType.TEXT, 0);
        b.addColumn("id", ColumnType.TEXT, 2);
        b.addColumn("source_campaign_id", ColumnType.TEXT, 0);
        b.addColumn("title", ColumnType.TEXT, 2);
        b.addColumn("usable", ColumnType.BOOLEAN, 0);
        b.addColumn("usable_as_credit", ColumnType.BOOLEAN, 0);
        b.addColumn("usable_now", ColumnType.BOOLEAN, 0);
        b.addColumn("value_remaining_amount", ColumnType.TEXT, 0);
        db.execSQL(b.build());

        // Create the order ahead configurations table.
        b = new TableBuilder("order_ahead_configurations");
        b.addIdColumn("_id");
        b.addColumn("cart_location_id", ColumnType.INTEGER, 0);
        b.addColumn("fulfillment_type", ColumnType.TEXT,
                2);
        b.addColumn("last_cart_add_at", ColumnType.INTEGER, 0);
        b.addColumn("menu_url", ColumnType.TEXT, 0);
        b.addColumn("total_amount", ColumnType.INTEGER, 0);
        db.execSQL(b.build());
        // Inserts one default configuration row with PICKUP fulfillment and every other field
        // null, right after the table is created. This happens on both create and upgrade, so the
        // table never starts empty. SQLiteDatabase.insert returns -1 instead of throwing if the
        // row is rejected.
        db.insert("order_ahead_configurations", null,
                OrderAheadConfigurationValues.toContentValues(new OrderAheadConfiguration(
                        null, FulfillmentType.PICKUP, null, null, null)));

        // Create the order ahead order items table.
        b = new TableBuilder("order_ahead_order_items");
        b.addIdColumn("_id");
        b.addColumn("item_id", ColumnType.INTEGER,
                2);
        b.addColumn("option_ids", ColumnType.BLOB,
                2);
        b.addColumn("quantity", ColumnType.INTEGER,
                2);
        b.addColumn("special_instructions", ColumnType.TEXT, 0);
        db.execSQL(b.build());

        // Create the orders table.
        b = new TableBuilder("orders");
        b.addIdColumn("_id");
        b.addColumn("uuid", ColumnType.TEXT, 6);
        b.addColumn("balance_amount", ColumnType.INTEGER, 0);
        b.addColumn("bundle_closed_at", ColumnType.TEXT, 0);
        b.addColumn("bundle_descriptor", ColumnType.TEXT, 0);
        b.addColumn("contribution_amount", ColumnType.INTEGER, 0);
        b.addColumn("contribution_target_name", ColumnType.TEXT, 0);
        b.addColumn("created_at", ColumnType.TEXT, 2);
        b.addColumn("credit_applied_amount", ColumnType.INTEGER, 0);
        b.addColumn("credit_earned_amount", ColumnType.INTEGER, 0);
        b.addColumn("location_extended_address", ColumnType.TEXT, 0);
        b.addColumn("location_locality", ColumnType.TEXT, 0);
        b.addColumn("location_name", ColumnType.TEXT, 0);
        b.addColumn("location_postal_code", ColumnType.TEXT, 0);
        b.addColumn("location_region", ColumnType.TEXT, 0);
        b.addColumn("location_street_address", ColumnType.TEXT, 0);
        b.addColumn("location_id", ColumnType.INTEGER, 0);
        b.addColumn("merchant_name", ColumnType.TEXT, 0);
        b.addColumn("merchant_id", ColumnType.INTEGER, 0);
        b.addColumn("refunded_at", ColumnType.TEXT, 0);
        b.addColumn("spend_amount", ColumnType.INTEGER, 0);
        b.addColumn("tip_amount", ColumnType.INTEGER, 0);
        b.addColumn("total_amount", ColumnType.INTEGER, 0);
        b.addColumn("transacted_at", ColumnType.TEXT, 0);
        db.execSQL(b.build());

        // Create the payment methods table.
        b = new TableBuilder("payment_methods");
        b.addIdColumn("_id");
        b.addColumn("description", ColumnType.TEXT,
                2);
        b.addColumn("metadata", ColumnType.BLOB, 2);
        b.addColumn("monthly_billing_day", ColumnType.INTEGER, 0);
        b.addColumn("monthly_transaction_limit_amount", ColumnType.INTEGER, 0);
        b.addColumn("payment_preference_type", ColumnType.TEXT,
                2);
        b.addColumn("preload_reload_threshold_amount", ColumnType.INTEGER, 0);
        b.addColumn("preload_value_amount", ColumnType.INTEGER, 0);
        b.addColumn("type", ColumnType.TEXT, 2);
        db.execSQL(b.build());

        // Create the scans table.
        b = new TableBuilder("scans");
        b.addIdColumn("_id");
        b.addColumn("data", ColumnType.TEXT, 0);
        db.execSQL(b.build());

        // Create the user addresses table.
        b = new TableBuilder("user_addresses");
        b.addIdColumn("_id");
        b.addColumn("address_type", ColumnType.TEXT,
                2);
        b.addColumn("extended_address", ColumnType.TEXT, 0);
        b.addColumn("id", ColumnType.INTEGER, 6);
        b.addColumn("latitude", ColumnType.REAL, 2);
        b.addColumn("locality", ColumnType.TEXT, 2);
        b.addColumn("longitude", ColumnType.REAL,
                2);
        b.addColumn("postal_code", ColumnType.TEXT,
                2);
        b.addColumn("region", ColumnType.TEXT, 2);
        b.addColumn("street_address", ColumnType.TEXT,
                2);
        db.execSQL(b.build());

        // Create the users table.
        b = new TableBuilder("users");
        b.addIdColumn("_id");
        b.addColumn("id", ColumnType.INTEGER, 4);
        b.addColumn("born_at", ColumnType.TEXT, 0);
        b.addColumn("connected_to_facebook", ColumnType.BOOLEAN, 0);
        b.addColumn("custom_attributes", ColumnType.BLOB, 0);
        b.addColumn("debit_card_only", ColumnType.BOOLEAN, 0);
        b.addColumn("email", ColumnType.TEXT, 0);
        b.addColumn("first_name", ColumnType.TEXT, 0);
        b.addColumn("gender", ColumnType.TEXT, 0);
        b.addColumn("last_name", ColumnType.TEXT, 0);
        b.addColumn("merchants_visited_count", ColumnType.INTEGER,
                2);
        b.addColumn("order_count", ColumnType.INTEGER, 2);
        b.addColumn("phone", ColumnType.TEXT, 0);
        b.addColumn("terms_accepted_at", ColumnType.TEXT, 0);
        b.addColumn("global_credit_amount", ColumnType.INTEGER, 0);
        b.addColumn("total_savings_amount", ColumnType.INTEGER, 0);
        db.execSQL(b.build());

        // Create the user states table.
        b = new TableBuilder("user_states");
        b.addIdColumn("_id");
        b.addColumn("campaign_id", ColumnType.INTEGER, 6);
        b.addColumn("current_cycle_percent_complete", ColumnType.REAL,
                2);
        b.addColumn("current_cycle_visit_number", ColumnType.INTEGER,
                2);
        b.addColumn("num_qualified_visits", ColumnType.INTEGER,
                2);
        b.addColumn("num_visits_from_next_reward", ColumnType.INTEGER,
                2);
        b.addColumn("visit_number_of_next_reward", ColumnType.INTEGER,
                2);
        db.execSQL(b.build());

        // Create the weblink table.
        b = new TableBuilder("web_link");
        b.addIdColumn("_id");
        b.addColumn("location_id", ColumnType.INTEGER, 2);
        b.addColumn("web_link_type_id", ColumnType.INTEGER,
                2);
        b.addColumn("title", ColumnType.TEXT, 2);
        b.addColumn("web_url", ColumnType.TEXT, 2);
        db.execSQL(b.build());
    }

    /* package */static void dropTables(final SQLiteDatabase db) {
        // Each drop uses IF EXISTS, so this works on databases from any older version even when
        // some tables were never created there.
        db.execSQL(dropTableSql("app_constants"));
        db.execSQL(dropTableSql("apps"));

        db.execSQL(dropTableSql("campaigns"));
        db.execSQL(dropTableSql("campaign_details"));
        db.execSQL(dropTableSql("campaigns_v15"));

        db.execSQL(dropTableSql("categories"));
        db.execSQL(dropTableSql("cause_affiliations"));
        db.execSQL(dropTableSql("claims"));

        db.execSQL(dropTableSql("credit_cards"));
        db.execSQL(dropTableSql("last_updates"));
        db.execSQL(dropTableSql("locations"));

        db.execSQL(dropTableSql("loyalties"));
        db.execSQL(dropTableSql("merchant_rewards"));

        db.execSQL(dropTableSql("order_ahead_configurations"));
        db.execSQL(dropTableSql("order_ahead_order_items"));

        db.execSQL(dropTableSql("orders"));
        db.execSQL(dropTableSql("payment_methods"));
        db.execSQL(dropTableSql("scans"));

        db.execSQL(dropTableSql("user_addresses"));
        db.execSQL(dropTableSql("users"));
        db.execSQL(dropTableSql("user_states"));
        db.execSQL(dropTableSql("web_link"));

        // Tables that are no longer created.
        db.execSQL(dropTableSql("cohorts"));
        db.execSQL(dropTableSql("merchants"));
        db.execSQL(dropTableSql("monetary_values"));
    }

    /**
     * Requests creation of the oauths table.
     *
     * @param db The {@link SQLiteDatabase} to apply creation.
     * @param tableName The name of the table to create.
     */
    @SuppressWarnings("deprecation")
    private static void createOauthsTable(SQLiteDatabase db, String tableName) {
        // Takes the table name as a parameter so onCreate can build oauths directly, while
        // onUpgrade builds the same columns under oauths_UPGRADE before copying rows and renaming.
        TableBuilder b;

        b = new TableBuilder(tableName);
        b.addIdColumn("_id");
        b.addColumn("oauth_token", ColumnType.TEXT, 2);
        b.addColumn("merchant_id", ColumnType.INTEGER, 0);
        b.addColumn("user_id", ColumnType.INTEGER, 0);
        db.execSQL(b.build());
    }

    /**
     * Requests creation of the payment tokens table.
     *
     * @param db The {@link SQLiteDatabase} to apply creation.
     * @param tableName The name of the table to create.
     */
    private static void createPaymentTokensTable(@NonNull final SQLiteDatabase db,
                                                 @NonNull final String tableName) {
        TableBuilder b;

        // The table name is a parameter for the same reason as in createOauthsTable: the
        // version-37 migration builds the layout under payment_tokens_UPGRADE.
        b = new TableBuilder(tableName);
        b.addIdColumn("_id");
        b.addColumn("id", ColumnType.INTEGER, 6);
        b.addColumn("data", ColumnType.TEXT, 2);
        b.addColumn("action", ColumnType.TEXT, 0);
        b.addColumn("message", ColumnType.TEXT, 0);

        db.execSQL(b.build());
    }

    /**
     * Create a "drop table" SQL statement for the given table.
     *
     * @param tableName table name
     * @return SQL statement
     */
    @NonNull
    /* package */static String dropTableSql(@NonNull final String tableName) {
        // For example, "scans" gives DROP TABLE IF EXISTS scans.
        return CoreUtils.format("DROP TABLE IF EXISTS %s", tableName);
    }

    /**
     * Check if the version range given crosses (includes) the given version.
     *
     * @param versionToCheck the include version to check
     * @param upgradingFrom the 'from' version to start at
     * @param upgradingTo the 'to' version to end at
     * @return {@code true} if the 'to' and 'from' versions cross (inclusive)
     *         the given 'additional' version
     */
    private static boolean crossesVersion(final int versionToCheck,
            final int upgradingFrom,
            final int upgradingTo) {
        // The lower bound is exclusive and the upper bound inclusive. For 33, an upgrade from 32
        // to 53 gives true (32 < 33 and 53 >= 33), while one from 33 to 53 gives false, so a
        // database already at that version is not migrated again.
        return upgradingFrom < versionToCheck && upgradingTo >= versionToCheck;
    }
}
