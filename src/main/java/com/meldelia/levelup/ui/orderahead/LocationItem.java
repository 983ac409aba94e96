/*
 * View model wrapping a Location; view type 1 selects the location row among types 0 to 3.
 */
package com.meldelia.levelup.ui.orderahead;

import com.meldelia.levelup.core.model.Location;

public final class LocationItem implements ViewTyped {
    public final Location location;

    public LocationItem(Location location) {
        this.location = location;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
