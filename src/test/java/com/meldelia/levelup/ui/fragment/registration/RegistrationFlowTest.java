/*
 * Runs the registration flow activity against ApiServer. Entering an email either leads to
 * sign-up, for an unknown address, or to an assimilation prompt and then login, for a registered
 * one. Both paths end at the payment step with an access token cached for other requests. Several
 * tests start the flow from the launcher instead and hand the flow's result code back to it,
 * checking that the launcher then loads the menu or finishes. Small helpers fill a field, press
 * button1 and wait for the fragment tagged with a class name to be resumed.
 */
package com.meldelia.levelup.ui.fragment.registration;

import static com.meldelia.levelup.ui.activity.OrderAheadTestSupport.await;
import static com.meldelia.levelup.ui.activity.OrderAheadTestSupport.screenText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;

import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.HttpMethod;
import com.meldelia.levelup.core.net.LevelUpRequest;
import com.meldelia.levelup.core.net.RequestPerformer;
import com.meldelia.levelup.core.net.ResponseStatus;
import com.meldelia.levelup.ui.R;
import com.meldelia.levelup.ui.activity.OrderAheadActivity;
import com.meldelia.levelup.ui.activity.OrderAheadTestSupport;
import com.meldelia.levelup.ui.activity.RegistrationFlowActivity;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import apistub.ApiServer;

/**
 * The registration flow against the API stand-in: email check, sign up, log in, assimilation.
 */
@RunWith(RobolectricTestRunner.class)
public final class RegistrationFlowTest {

    /**
     * Replaced by startedFlow when a test takes the flow that the launcher started.
     */
    private RegistrationFlowActivity activity;

    /**
     * Resets the database and starts the server before building the flow, so each test begins
     * signed out at the email step.
     */
    @Before
    public void start() throws Exception {
        OrderAheadTestSupport.resetDatabase();
        ApiServer.start();
        activity = Robolectric.buildActivity(RegistrationFlowActivity.class).setup().get();
        await(() -> shown(AbstractRegistrationFragment.class.getName()));
    }

    @After
    public void stop() {
        ApiServer.stop();
    }

    @Test
    public void unknownEmailSignsUpWithLocationAndCachesTheToken() throws Exception {
        final Context context = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        final Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(42.36);
        fix.setLongitude(-71.06);
        fix.setTime(System.currentTimeMillis());
        // Simulating the location after the permission grant lets the sign-up fragment receive a
        // fix.
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);

        submit(android.R.id.text1, " new@example.com ");
        await(() -> shown(AbstractSignUpFragment.class.getName()));
        assertEquals("new@example.com", field(android.R.id.text1).getText().toString());
        final AbstractSignUpFragment signUp = (AbstractSignUpFragment) activity.getSupportFragmentManager().findFragmentByTag(
                AbstractSignUpFragment.class.getName());
        // Waits for the fix so that the sign-up request includes it.
        await(() -> signUp.location != null);
        field(R.id.levelup_user_first_name).setText("Bo");
        field(R.id.levelup_user_last_name).setText("Leaf");
        submit(android.R.id.text2, "secret-pass");
        await(() -> shown(RegistrationFlowActivity.SelectPaymentTypeFragmentImpl.class.getName()));

        // The cached token is carried by the requests of other screens.
        assertNotNull(new AccessTokenCacheRetriever().getAccessToken(context));
        assertEquals(ResponseStatus.OK, RequestPerformer.getInstance(context).perform(new LevelUpRequest(
                context, HttpMethod.GET, "v15", "users/2", null, null, new AccessTokenCacheRetriever())).status);
    }

    /**
     * With a stored cart and nobody signed in, the launcher loads the menu, opens the flow once,
     * and shows the past order once it receives the flow's result.
     */
    @Test
    public void launcherWithNobodySignedInOpensTheFlowAndLoadsTheMenuOnceLoggedIn() {
        OrderAheadTestSupport.storeCart(10153L, 0L);
        final OrderAheadActivity launcher = OrderAheadTestSupport.launch("");
        // The launcher has loaded the location's menu before the flow ends.
        await(() -> View.GONE == launcher.findViewById(android.R.id.progress).getVisibility());
        final IntentForResult flow = startedFlow(launcher);
        // Confirms that only one flow was started for a result.
        assertNull(shadowOf(launcher).peekNextStartedActivityForResult());
        logIn();
        // The first button1 leaves the payment step; the second confirms the "ready" screen and
        // ends the flow.
        activity.findViewById(android.R.id.button1).performClick();
        await(() -> screenText(activity).contains(activity.getString(R.string.levelup_user_info_ready)));
        activity.findViewById(android.R.id.button1).performClick();
        // Hands the flow's own result code back to the launcher, since the two activities are not
        // linked in the test.
        shadowOf(launcher).receiveResult(flow.intent, shadowOf(activity).getResultCode(), null);
        await(() -> screenText(launcher).contains("Past order of 3 items"));
    }

    /**
     * BACK on the payment step ends the flow, and the launcher still loads the menu.
     */
    @Test
    public void backOnThePaymentStepEndsTheFlowAndTheLauncherLoadsTheMenu() {
        OrderAheadTestSupport.storeCart(10153L, 0L);
        final OrderAheadActivity launcher = OrderAheadTestSupport.launch("");
        final IntentForResult flow = startedFlow(launcher);
        logIn();
        // The steps before logging in are off the back stack, so BACK ends the flow.
        assertEquals(0, activity.getFragmentManager().getBackStackEntryCount());
        activity.onBackPressed();
        shadowOf(launcher).receiveResult(flow.intent, shadowOf(activity).getResultCode(), null);
        await(() -> screenText(launcher).contains("Past order of 3 items"));
    }

    /**
     * Dismissing the flow at the email step makes the launcher with a stored cart finish.
     */
    @Test
    public void launcherWithAStoredCartFinishesWhenTheFlowIsDismissed() {
        OrderAheadTestSupport.storeCart(10153L, 0L);
        final OrderAheadActivity launcher = OrderAheadTestSupport.launch("");
        final IntentForResult flow = startedFlow(launcher);
        activity.onBackPressed();
        shadowOf(launcher).receiveResult(flow.intent, shadowOf(activity).getResultCode(), null);
        assertTrue(launcher.isFinishing());
    }

    /**
     * @return the registration flow the launcher started for a result, shown as {@link #activity}.
     */
    private IntentForResult startedFlow(final OrderAheadActivity launcher) {
        // Takes the queued result intent, so each test reads it only once. A negative request code
        // would not deliver a result, so the code must be at least 0.
        final IntentForResult flow = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(RegistrationFlowActivity.class.getName(), flow.intent.getComponent().getClassName());
        assertTrue(flow.requestCode >= 0);
        activity = Robolectric.buildActivity(RegistrationFlowActivity.class, flow.intent).setup().get();
        await(() -> shown(AbstractRegistrationFragment.class.getName()));
        return flow;
    }

    /**
     * An empty email gets the required message and a malformed one gets the email message, and
     * neither sends a request.
     */
    @Test
    public void emptyOrMalformedEmailIsRefusedBeforeAnyRequest() {
        refused("", R.string.levelup_validation_required);
        refused("not-an-email", R.string.levelup_validation_email);
    }

    /**
     * Runs executePendingTransactions so that a worker fragment would already be attached if a
     * request had been sent. Its tag joins the LevelUpWorkerFragment name, ':' and the callback
     * class name.
     */
    private void refused(final String email, final int error) {
        field(android.R.id.text1).setText(email);
        activity.findViewById(android.R.id.button1).performClick();
        // A sent request would have its worker now: the looper has not run to take its answer.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(LevelUpWorkerFragment.class.getName() + ':'
                + AbstractRegistrationFragment.RegistrationSubmitCallback.class.getName()));
        assertEquals(activity.getString(error), field(android.R.id.text1).getError().toString());
    }

    /**
     * Accepting the prompt carries the email into login; the right password then reaches payment,
     * and two confirmations finish the flow with RESULT_OK.
     */
    @Test
    public void registeredEmailAssimilatesLogsInAndEndsTheFlowWithOk() {
        assimilate(AlertDialog.BUTTON_POSITIVE);
        await(() -> shown(AbstractLoginFragment.class.getName()));
        assertEquals("ada@example.com", field(android.R.id.text1).getText().toString());
        submit(android.R.id.text2, "kale-salad1");
        await(() -> shown(RegistrationFlowActivity.SelectPaymentTypeFragmentImpl.class.getName()));
        activity.findViewById(android.R.id.button1).performClick();
        await(() -> screenText(activity).contains(activity.getString(R.string.levelup_user_info_ready)));
        activity.findViewById(android.R.id.button1).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    /**
     * The prompt shows the message the API returns for the registered address, word for word.
     */
    @Test
    public void registeredEmailPromptShowsTheApiMessage() {
        submit(android.R.id.text1, "ada@example.com");
        await(() -> null != ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Welcome back, Ada! ada@example.com already has an account. Log in to use it"
                + " with Olive & Kale.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /**
     * A wrong password shows the API error as a toast, keeps the login screen, and caches no
     * token.
     */
    @Test
    public void wrongPasswordShowsTheApiError() {
        assimilate(AlertDialog.BUTTON_POSITIVE);
        await(() -> shown(AbstractLoginFragment.class.getName()));
        submit(android.R.id.text2, "wrong-password");
        await(() -> "Incorrect email or password.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shown(AbstractLoginFragment.class.getName()));
        assertNull(new AccessTokenCacheRetriever().getAccessToken(activity));
    }

    /**
     * The negative button on the prompt ends the flow with RESULT_CANCELED.
     */
    @Test
    public void dismissingTheAssimilationEndsTheFlow() {
        assimilate(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    /**
     * Logs in as the stand-in's user, up to the payment step.
     */
    private void logIn() {
        assimilate(AlertDialog.BUTTON_POSITIVE);
        await(() -> shown(AbstractLoginFragment.class.getName()));
        submit(android.R.id.text2, "kale-salad1");
        await(() -> shown(RegistrationFlowActivity.SelectPaymentTypeFragmentImpl.class.getName()));
    }

    /**
     * Submits the registered email, presses the given prompt button and checks that the prompt has
     * closed.
     */
    private void assimilate(final int button) {
        submit(android.R.id.text1, "ada@example.com");
        await(() -> null != ShadowAlertDialog.getLatestAlertDialog());
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        await(() -> true);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    /**
     * A fragment counts as shown only when it is found, resumed and has a view, so a fragment that
     * is still being added does not match.
     */
    private boolean shown(final String tag) {
        final android.support.v4.app.Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return null != fragment && fragment.isResumed() && null != fragment.getView();
    }

    private EditText field(final int id) {
        return (EditText) activity.findViewById(id);
    }

    /**
     * Every step of the flow submits with button1, and the await lets the resulting work run
     * before the caller checks.
     */
    private void submit(final int id, final String text) {
        field(id).setText(text);
        activity.findViewById(android.R.id.button1).performClick();
        await(() -> true);
    }
}
