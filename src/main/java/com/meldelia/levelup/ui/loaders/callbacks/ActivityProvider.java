package com.meldelia.levelup.ui.loaders.callbacks;

import android.app.Activity;

/**
 * Something that can give the {@link Activity} it is attached to, e.g. a fragment.
 */
public interface ActivityProvider {

    /**
     * @return the activity, or null when not attached.
     */
    Activity getActivity();
}
