/*
 * Plays a connected app that creates a permissions request through the API, starts the request
 * screen with an implicit intent carrying the request id, and reads the result once the user
 * answers. Both request screens are covered: the user variant returns a token and the request id,
 * while the plain variant returns only a result code. Every test stops ApiServer afterwards.
 */
package com.meldelia.levelup.ui.fragment.connectedapps;

import static com.meldelia.levelup.ui.activity.OrderAheadTestSupport.await;
import static com.meldelia.levelup.ui.activity.OrderAheadTestSupport.click;
import static com.meldelia.levelup.ui.activity.OrderAheadTestSupport.screenText;
import static com.meldelia.levelup.ui.activity.OrderAheadTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.meldelia.levelup.core.net.HttpMethod;
import com.meldelia.levelup.core.net.LevelUpRequest;
import com.meldelia.levelup.core.net.RequestPerformer;
import com.meldelia.levelup.core.net.ResponseStatus;
import com.meldelia.levelup.ui.activity.PermissionsRequestActivity;
import com.meldelia.levelup.ui.activity.UserPermissionsRequestActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import apistub.ApiServer;

/**
 * A connected app starts the permissions request screens by their intents and gets the answer.
 */
@RunWith(RobolectricTestRunner.class)
public final class PermissionsRequestActivitiesTest {

    /**
     * The extra key under which the user permissions screen returns the access token, written out
     * the way the requesting app would see it.
     */
    private static final String TOKEN = "com.meldelia.levelup.core.EXTRA_STRING_ACCESS_TOKEN";

    @After
    public void stop() {
        ApiServer.stop();
    }

    /**
     * Accepting returns RESULT_OK, a token that GET v15/users/1 accepts with status OK, and the id
     * of the request that was answered.
     */
    @Test
    public void acceptedUserPermissionsRequestReturnsAWorkingToken() throws Exception {
        final ShadowActivity result = answer(UserPermissionsRequestActivity.class,
                "com.meldelia.levelup.action.USER_PERMISSIONS_REQUEST", "Allow");
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        final Context context = RuntimeEnvironment.getApplication();
        // This LevelUpRequest is given the returned token string directly, so only that token
        // authorizes the call.
        assertEquals(ResponseStatus.OK, RequestPerformer.getInstance(context).perform(new LevelUpRequest(
                result.getResultIntent().getStringExtra(TOKEN), HttpMethod.GET, "v15", "users/1",
                null, null, null)).status);
        // The default of 0 makes a missing extra fail against the expected id of 1.
        assertEquals(1L, result.getResultIntent().getLongExtra(
                AbstractPermissionsRequestFragment.EXTRA_LONG_PERMISSIONS_REQUEST_ID, 0));
    }

    /**
     * The plain permissions screen reports acceptance with RESULT_OK alone and no result intent.
     */
    @Test
    public void acceptedPermissionsRequestReturnsOk() throws Exception {
        final ShadowActivity result = answer(PermissionsRequestActivity.class,
                "com.meldelia.levelup.action.PERMISSIONS_REQUEST", "Allow");
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        assertNull(result.getResultIntent());
    }

    /**
     * Cancelling returns RESULT_CANCELED with no intent, so no token leaves the screen.
     */
    @Test
    public void cancelledUserPermissionsRequestReturnsCanceledWithoutToken() throws Exception {
        final ShadowActivity result = answer(UserPermissionsRequestActivity.class,
                "com.meldelia.levelup.action.USER_PERMISSIONS_REQUEST", "Cancel");
        assertEquals(Activity.RESULT_CANCELED, result.getResultCode());
        assertNull(result.getResultIntent());
    }

    /**
     * The requesting app creates a request at the API and starts the screen with its id; the
     * user answers with the button {@code button}.
     */
    private static ShadowActivity answer(final Class<? extends Activity> type, final String action,
            final String button) throws Exception {
        // Signs in first, because the POST below is sent with the signed-in user's context.
        signIn();
        final Context context = RuntimeEnvironment.getApplication();
        // Creates the request for "create_orders" and reads the id the API assigns in the response
        // data.
        final long id = RequestPerformer.getInstance(context).perform(new LevelUpRequest(context,
                HttpMethod.POST, "v15", "permissions_requests", null, new JSONObject()
                        .put("app_name", "Salad Tracker")
                        .put("permission_keynames", new JSONArray().put("create_orders")))).data.getLong("id");
        // setPackage limits resolution to this app, as an app calling in would target it.
        final Intent intent = new Intent(action).setPackage(context.getPackageName())
                .putExtra(AbstractPermissionsRequestFragment.EXTRA_LONG_PERMISSIONS_REQUEST_ID, id);
        // Confirms that the manifest maps the action to the expected screen class, so the intent
        // would reach it outside the test as well.
        assertEquals(type.getName(), context.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        final Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // The prompt joins the app name and the permission label with a newline; the test waits
        // for it because the request details are loaded from the API.
        await(() -> screenText(activity).contains("Salad Tracker would like to:\nPlace orders for you"));
        click(activity, button);
        // The answer is only final once the screen finishes, so the result is read after that.
        await(activity::isFinishing);
        return shadowOf(activity);
    }
}
