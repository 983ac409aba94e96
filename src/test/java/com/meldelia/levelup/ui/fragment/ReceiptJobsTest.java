/*
 * Checks the receipt screen, its interstitial and the order history against the orders that
 * ApiServer serves. Each screen is built with Robolectric from the intent a user or another screen
 * would send. The tests then wait on the loaded text, because the orders arrive asynchronously.
 * Every test signs in before it starts and shuts ApiServer down when it ends, so no server state
 * passes from one test to the next.
 */
package com.meldelia.levelup.ui.fragment;

import static com.meldelia.levelup.ui.activity.OrderAheadTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.meldelia.levelup.ui.R;
import com.meldelia.levelup.ui.activity.InterstitialActivity;
import com.meldelia.levelup.ui.activity.OrderAheadTestSupport;
import com.meldelia.levelup.ui.activity.ReceiptActivity;
import com.meldelia.levelup.ui.activity.TransactionHistoryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import apistub.ApiServer;

/**
 * The receipt, its interstitial and the order history, against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public final class ReceiptJobsTest {

    /**
     * The Robolectric application context, used to build the receipt intents and to resolve string
     * resources.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * OrderAheadTestSupport.signIn runs before every test, so each receipt and history request
     * goes out as a signed-in user.
     */
    @Before
    public void signIn() throws Exception {
        OrderAheadTestSupport.signIn();
    }

    /**
     * Stopping the server after each test keeps one test's changes to the served data out of the
     * next test.
     */
    @After
    public void stop() {
        ApiServer.stop();
    }

    /**
     * Receipt "0b7e-receipt-1" is a paid order with credit, loyalty and a contribution. Receipt
     * "0b7e-receipt-2" is refunded, and the test checks that its money rows are hidden.
     */
    @Test
    public void receiptShowsTheOrderRowsAndLoyalty() {
        final Activity paid = receipt("0b7e-receipt-1", false).setup().get();
        // The loyalty caption is the field this test waits on; once it has text, the other fields
        // are checked as already filled.
        await(() -> !text(paid, R.id.levelup_loyalty_section_text).isEmpty());
        assertEquals("Olive & Kale", text(paid, R.id.levelup_web_image_overlay_title));
        assertEquals("123 Salad Street, Boston, MA 02108",
                text(paid, R.id.levelup_web_image_overlay_text1));
        assertEquals("$10.50", text(paid, R.id.levelup_receipt_total_spent));
        assertEquals("$10.50 charged to your card", text(paid, R.id.levelup_receipt_charged_to_card));
        assertEquals("$5.00 credit used", text(paid, R.id.levelup_receipt_credit_used_caption));
        assertEquals("You earned $5.00 at Olive & Kale",
                text(paid, R.id.levelup_receipt_loyalty_earned_caption));
        assertEquals("$1.00", text(paid, R.id.levelup_receipt_contribution));
        // A paid order keeps the refund label hidden.
        assertEquals(View.GONE, paid.findViewById(R.id.levelup_receipt_refunded).getVisibility());

        final Activity refunded = receipt("0b7e-receipt-2", false).setup().get();
        // The refunded receipt is ready once its total is shown, which is why the test waits on
        // that field here rather than on loyalty.
        await(() -> !text(refunded, R.id.levelup_receipt_total_spent).isEmpty());
        assertEquals("Refunded $8.50", text(refunded, R.id.levelup_receipt_refunded));
        // For a refunded order, every row tied to a charge is hidden: tip, card charge, credit
        // used, loyalty earned and contribution.
        for (final int gone : new int[] { R.id.levelup_receipt_tip_row,
                R.id.levelup_receipt_charged_to_card_row, R.id.levelup_receipt_credit_used_row,
                R.id.levelup_receipt_loyalty_earned_row, R.id.levelup_receipt_contribution_container }) {
            assertEquals(View.GONE, refunded.findViewById(gone).getVisibility());
        }
        // The charged-later row is the one charge row that is still shown on a refund.
        assertEquals(View.VISIBLE,
                refunded.findViewById(R.id.levelup_receipt_charged_later_to_card_row).getVisibility());
    }

    @Test
    public void receiptShowsItsProgressUntilTheOrderArrives() {
        // Assigned inside the synchronized block and read after it, so it is declared before the
        // block.
        final Activity activity;
        // The stand-in answers one request at a time: holding it holds the order back.
        synchronized (ApiServer.start()) {
            activity = receipt("0b7e-receipt-1", false).setup().get();
            // While the server is held, the fragment shows its progress view and hides its
            // content.
            assertEquals(View.VISIBLE, activity.findViewById(android.R.id.progress).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.levelup_fragment_content).getVisibility());
        }
        // Once the lock is released, the server answers; the progress view then goes and the
        // content appears.
        await(() -> !text(activity, R.id.levelup_receipt_total_spent).isEmpty());
        assertEquals(View.GONE, activity.findViewById(android.R.id.progress).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.levelup_fragment_content).getVisibility());
    }

    /**
     * With the required flag set, the receipt opens the interstitial by itself on the first load.
     * After a recreate, it must not open it again but must offer a button that opens the same
     * screen.
     */
    @Test
    public void requiredInterstitialOpensOnceThenTheButtonOpensIt() {
        final ActivityController<ReceiptActivity> controller = receipt("0b7e-receipt-1", true).setup();
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it.
        await(() -> shadowOf(controller.get()).peekNextStartedActivity() != null);
        final Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(context.getString(R.string.levelup_activity_interstitial), started.getAction());
        await(() -> !text(controller.get(), R.id.levelup_receipt_total_spent).isEmpty());

        // recreate rebuilds the activity as a configuration change would, so the receipt must keep
        // track of the fact that it already opened the interstitial.
        controller.recreate();
        final Activity again = controller.get();
        final View button = again.findViewById(R.id.levelup_receipt_interstitial_button);
        await(() -> !text(again, R.id.levelup_receipt_total_spent).isEmpty()
                && button.getVisibility() == View.VISIBLE);
        // No second automatic start after the recreate.
        assertNull(shadowOf(again).getNextStartedActivity());
        assertEquals("Rate your visit", ((TextView) button).getText().toString());
        button.performClick();
        assertEquals(started.getAction(), shadowOf(again).getNextStartedActivity().getAction());

        // The interstitial is built from the intent the receipt itself sent, which checks that
        // this intent carries what the screen needs for its title and description.
        final Activity shown = Robolectric.buildActivity(InterstitialActivity.class, started).setup().get();
        assertEquals("How was your salad?", shown.getTitle().toString());
        assertEquals("Tell us about your visit.", text(shown, R.id.levelup_interstitial_description));
    }

    /**
     * The history lists both served orders, with the newest at position 0 and the refunded one at
     * position 1. Clicking a row opens its receipt.
     */
    @Test
    public void historyListsStoredOrdersAndOpensTheirReceipts() {
        final Activity activity = Robolectric.buildActivity(TransactionHistoryActivity.class).setup().get();
        final ListView list = activity.findViewById(android.R.id.list);
        await(() -> list.getAdapter().getCount() == 2);
        // Rows are inflated straight from the adapter with no convertView, so each view is fresh.
        final View newest = list.getAdapter().getView(0, null, list);
        final View refunded = list.getAdapter().getView(1, null, list);
        // data.json's 2026-12-01T12:30:00Z in the device's short date format.
        assertEquals("12/1/26", text(newest, android.R.id.text1));
        assertEquals("Olive & Kale", text(newest, android.R.id.text2));
        assertEquals("$15.50", text(newest, R.id.levelup_list_item_order_text3));
        // The refund mark is INVISIBLE rather than GONE on an order that was not refunded.
        assertEquals(View.INVISIBLE,
                newest.findViewById(R.id.levelup_list_item_order_refunded_mark).getVisibility());
        assertEquals(View.VISIBLE,
                refunded.findViewById(R.id.levelup_list_item_order_refunded_mark).getVisibility());
        // Clicks position 1, the refunded order, with row id 0.
        list.performItemClick(refunded, 1, 0);
        assertEquals(ReceiptActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Returns an unstarted controller, so each caller chooses when to run setup, which the
     * progress test needs.
     */
    private ActivityController<ReceiptActivity> receipt(final String uuid, final boolean required) {
        final Intent intent = new Intent(context, ReceiptActivity.class);
        ReceiptActivity.setExtras(intent, uuid, required);
        return Robolectric.buildActivity(ReceiptActivity.class, intent);
    }

    /**
     * Searches the whole window through the decor view, so the ids can come from any fragment in
     * the activity.
     */
    private static String text(final Activity activity, final int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * Turns null text into "" so the isEmpty checks in await never hit a null; an id that is
     * absent or not a TextView fails here instead.
     */
    private static String text(final View view, final int id) {
        final CharSequence text = ((TextView) view.findViewById(id)).getText();
        return text == null ? "" : text.toString();
    }
}
