package com.meldelia.levelup.ui.fragment.orderahead;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.meldelia.levelup.core.model.Location;
import com.meldelia.levelup.core.util.ReflectionKeys;
import com.meldelia.levelup.ui.R;
import com.meldelia.levelup.ui.model.ProximateLocation;
import com.meldelia.levelup.ui.orderahead.LocationDetailsAdapter;
import com.meldelia.levelup.ui.util.RequestIdGenerator;

/**
 * Lists the merchant's pickup locations, nearest first when the device location is known, for
 * the user to pick one.
 */
public abstract class AbstractLocationPickerFragment extends Fragment {

    /**
     * Argument key of the device location.
     */
    public static final String KEY_LOCATION = ReflectionKeys.getArgumentKey(
            AbstractLocationPickerFragment.class, "location"); //$NON-NLS-1$

    /**
     * Argument key of the merchant id.
     */
    public static final String KEY_MERCHANT_ID = ReflectionKeys.getArgumentKey(
            AbstractLocationPickerFragment.class, "merchantId"); //$NON-NLS-1$

    private static final int sLocationsLoaderId = RequestIdGenerator.nextId();

    /* package */LocationDetailsAdapter adapter;

    /**
     * @param args the arguments to fill.
     * @param merchantId the merchant whose locations are listed.
     * @param deviceLocation the device location, or null.
     */
    public final void putLocationPickerArguments(@NonNull final Bundle args, final long merchantId,
            @Nullable final android.location.Location deviceLocation) {
        super.setArguments(args);
        args.putLong(KEY_MERCHANT_ID, merchantId);
        args.putParcelable(KEY_LOCATION, deviceLocation);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.levelup_fragment_location_picker, container,
                false);
        final ListView listView = (ListView) view.findViewById(android.R.id.list);
        adapter = new LocationDetailsAdapter();
        listView.setAdapter(adapter);
        listView.setEmptyView(view.findViewById(android.R.id.empty));
        listView.setOnItemClickListener(new LocationPickerClickListener(this));
        return view;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mActivity.setTitle(R.string.levelup_order_ahead_location_picker_title);
        getLoaderManager().initLoader(sLocationsLoaderId, getArguments(), new ProximateLocationLoaderCallbacks(this));
    }

    /**
     * @param location the picked location.
     */
    public abstract void onLocationSelected(@NonNull Location location);

    /**
     * @param item the picked row.
     */
    /* package */final void onItemSelected(@NonNull final ProximateLocation item) {
        onLocationSelected(item.location);
    }
}
