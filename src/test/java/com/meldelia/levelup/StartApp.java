package com.meldelia.levelup;

import com.meldelia.levelup.ui.activity.OrderAheadActivity;
import com.meldelia.levelup.ui.activity.OrderAheadTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apistub.ApiServer;

/**
 * Start harness, not a test (kept out of the plain test run by its name): starts the API
 * stand-in, signs in as its data file's user, launches the launcher activity, lets it load and
 * prints the text the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public final class StartApp {

    @Test
    public void start() throws Exception {
        OrderAheadTestSupport.signIn();
        final OrderAheadActivity activity = Robolectric.buildActivity(OrderAheadActivity.class)
                .setup().get();
        // Loaded once the screen has stayed the same for a second.
        String shown = "";
        int same = 0;
        for (int i = 0; i < 300 && same < 50; i++) {
            OrderAheadTestSupport.await(() -> true);
            Thread.sleep(20);
            final String now = OrderAheadTestSupport.screenText(activity);
            same = now.equals(shown) ? same + 1 : 0;
            shown = now;
        }
        System.out.println("=== " + activity.getTitle() + " ===\n" + shown);
        ApiServer.stop();
    }
}
