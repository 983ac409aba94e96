package com.meldelia.levelup.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.meldelia.levelup.core.model.MonetaryValue;
import com.meldelia.levelup.core.model.factory.cursor.OrderAheadOrderItemCursorFactory;
import com.meldelia.levelup.core.model.orderahead.OrderAheadOrderItem;
import com.meldelia.levelup.core.storage.provider.ContentProviderUtils;
import com.meldelia.levelup.core.storage.provider.OrderAheadCartValues;
import com.meldelia.levelup.core.storage.provider.OrderAheadConfigurationValues;
import com.meldelia.levelup.core.storage.provider.OrderAheadConfigurationValuesBuilder;
import com.meldelia.levelup.core.storage.provider.ProviderDatabaseHelper;

import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.core.net.RequestPerformer;
import com.meldelia.levelup.core.net.request.factory.LoginRequestFactory;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import apistub.ApiServer;

/**
 * Starts the API stand-in, signs in and launches the order-ahead screen, for the tests and the
 * start harness.
 */
public final class OrderAheadTestSupport {

    private static Activity sActivity;

    private static ActivityController<OrderAheadActivity> sController;

    private OrderAheadTestSupport() {
    }

    /**
     * The database helper is a singleton: drops the one of the previous test and its data. Its
     * place is taken at once by this test's, so that a late thread of the previous test can't
     * open the previous test's database as the singleton.
     */
    public static void resetDatabase() throws Exception {
        final Field helper = ProviderDatabaseHelper.class.getDeclaredField("sInstance");
        helper.setAccessible(true);
        if (null != helper.get(null)) {
            ((ProviderDatabaseHelper) helper.get(null)).close();
        }
        final Constructor<ProviderDatabaseHelper> create =
                ProviderDatabaseHelper.class.getDeclaredConstructor(Context.class);
        create.setAccessible(true);
        helper.set(null, create.newInstance(RuntimeEnvironment.getApplication()));
    }

    /**
     * Starts the API stand-in and signs in as its data file's user through the app's login
     * request and token cache.
     *
     * @return the server.
     */
    public static ApiServer signIn() throws Exception {
        final ApiServer server = ApiServer.start();
        final Context context = RuntimeEnvironment.getApplication();
        resetDatabase();
        final JSONObject user = server.data.getJSONArray("users").getJSONObject(0);
        final LevelUpResponse response = RequestPerformer.getInstance(context).perform(
                new LoginRequestFactory(context).buildLoginRequest(user.getString("email"),
                        user.getString("password")));
        AccessTokenCacheRetriever.cacheAccessToken(context, response.data.getString("token"),
                response.data.getLong("user_id"));
        return server;
    }

    /**
     * @return the launched order-ahead activity, once it shows {@code text}.
     */
    public static OrderAheadActivity launch(final String text) {
        sController = Robolectric.buildActivity(OrderAheadActivity.class).setup();
        return shown(text);
    }

    /**
     * Recreates the launched activity, as a rotation does.
     *
     * @return the new activity, once it shows {@code text}.
     */
    public static OrderAheadActivity recreate(final String text) {
        sController.recreate();
        return shown(text);
    }

    private static OrderAheadActivity shown(final String text) {
        final OrderAheadActivity activity = sController.get();
        sActivity = activity;
        await(() -> screenText(activity).contains(text));
        return activity;
    }

    /**
     * Runs the main looper until {@code done} holds (background loads run on real threads).
     */
    public static void await(final BooleanSupplier done) {
        for (int i = 0; i < 500; i++) {
            // Also moves the clock, for the app's delayed polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (final InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("Timed out; the screen shows:\n" + screenText(sActivity));
    }

    /**
     * @param activity the activity.
     * @return the texts of the shown text views, one a line.
     */
    public static String screenText(final Activity activity) {
        final StringBuilder text = new StringBuilder();
        if (null != activity) {
            collect(activity.getWindow().getDecorView(), text);
        }
        return text.toString();
    }

    /**
     * Stores a cart: its location, total and items, as the app stores them.
     */
    public static void storeCart(final long locationId, final long total,
            final OrderAheadOrderItem... items) {
        final Context context = RuntimeEnvironment.getApplication();
        ContentProviderUtils.update(context, OrderAheadConfigurationValues.getContentUri(context),
                new OrderAheadConfigurationValuesBuilder().setLocationId(locationId)
                        .setTotalAmount(0 == total ? null : new MonetaryValue(total)).values,
                OrderAheadConfigurationValues.getSelection());
        for (final OrderAheadOrderItem item : items) {
            context.getContentResolver().insert(OrderAheadCartValues.getContentUri(context),
                    OrderAheadCartValues.toContentValues(item));
        }
    }

    /**
     * @return the items of the stored cart.
     */
    public static List<OrderAheadOrderItem> storedCart() {
        final Context context = RuntimeEnvironment.getApplication();
        final Cursor cursor = context.getContentResolver().query(
                OrderAheadCartValues.getContentUri(context), null, null, null, null);
        try {
            return new OrderAheadOrderItemCursorFactory(context).fromList(cursor);
        } finally {
            cursor.close();
        }
    }

    /**
     * Clicks the first shown view whose text is {@code text}: its list row, or its first
     * clickable ancestor.
     */
    public static void click(final Activity activity, final String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (null == view) {
            throw new AssertionError("No \"" + text + "\" in:\n" + screenText(activity));
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            if (view.getParent() instanceof AdapterView) {
                final AdapterView<?> list = (AdapterView<?>) view.getParent();
                list.performItemClick(view, list.getPositionForView(view), 0);
                await(() -> true);
                return;
            }
            view = (View) view.getParent();
        }
        view.performClick();
        await(() -> true);
    }

    /**
     * Presses back as the platform does with fragments on the back stack: Robolectric's activity
     * would finish instead.
     */
    public static void back(final Activity activity) {
        activity.getFragmentManager().popBackStack();
        await(() -> true);
    }

    private static View find(final View view, final String text) {
        if (View.VISIBLE != view.getVisibility()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                final View found = find(((ViewGroup) view).getChildAt(i), text);
                if (null != found) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(final View view, final StringBuilder text) {
        if (View.VISIBLE != view.getVisibility()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
