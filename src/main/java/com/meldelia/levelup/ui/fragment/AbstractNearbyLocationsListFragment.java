package com.meldelia.levelup.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.meldelia.levelup.core.util.ReflectionKeys;
import com.meldelia.levelup.ui.R;
import com.meldelia.levelup.ui.orderahead.LocationDetailsAdapter;
import com.meldelia.levelup.ui.util.RequestIdGenerator;

/**
 * Lists the stored merchant locations, nearest to the device first, once its location is known.
 */
public abstract class AbstractNearbyLocationsListFragment extends Fragment {

    /**
     * Argument key of the latitude to measure from.
     */
    static final String KEY_LATITUDE = ReflectionKeys.getArgumentKey(
            AbstractNearbyLocationsListFragment.class, "latitude");

    /**
     * Argument key of the longitude to measure from.
     */
    static final String KEY_LONGITUDE = ReflectionKeys.getArgumentKey(
            AbstractNearbyLocationsListFragment.class, "longitude");

    private static final int LOCATIONS_LOADER_ID = RequestIdGenerator.nextId();

    /**
     * The list's adapter; null while there is no view.
     */
    @Nullable
    LocationDetailsAdapter adapter;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.levelup_fragment_locations_list, container,
                false);
        final ListView listView = (ListView) view.findViewById(android.R.id.list);
        adapter = new LocationDetailsAdapter();
        listView.setAdapter(adapter);
        listView.setEmptyView(view.findViewById(android.R.id.empty));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adapter = null;
    }

    /**
     * Lists the locations again, nearest to this point first.
     *
     * @param latitude the device's latitude.
     * @param longitude the device's longitude.
     */
    public final void setCurrentLocation(final double latitude, final double longitude) {
        final Bundle args = new Bundle();
        args.putDouble(KEY_LATITUDE, latitude);
        args.putDouble(KEY_LONGITUDE, longitude);
        getLoaderManager().restartLoader(LOCATIONS_LOADER_ID, args, new NearbyLocationsLoaderCallbacks(this));
    }
}
