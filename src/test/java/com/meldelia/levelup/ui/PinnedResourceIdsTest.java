/*
 * Resolves ids from the code's numeric id constant classes and checks that each one names the
 * resource of the same name. It also reads the integer and plural string behind two of them, so an
 * id that no longer points at its resource fails here.
 */
package com.meldelia.levelup.ui;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The ids that the code gives as numbers name the resources of the same name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public final class PinnedResourceIdsTest {

    @Test
    public void literalIdsResolveToTheirResources() {
        final Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals("levelup_navigation_drawer",
                res.getResourceEntryName(LayoutIds.levelup_navigation_drawer));
        assertEquals("levelup_rewards_status_step_background_highlighted", res.getResourceEntryName(
                DrawableResources.levelup_rewards_status_step_background_highlighted));
        assertEquals(1, res.getInteger(IntegerResources.levelup_visit_based_loyalty_campaign_id));
        // The first 2 picks the plural form and the second fills the format argument, which gives
        // "2 rewards available".
        assertEquals("2 rewards available", res.getQuantityString(
                StringIds.levelup_merchant_rewards_available_rewards, 2, 2));
    }
}
