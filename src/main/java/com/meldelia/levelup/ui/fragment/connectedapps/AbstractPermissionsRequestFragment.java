package com.meldelia.levelup.ui.fragment.connectedapps;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldelia.levelup.core.model.PermissionsRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.HttpMethod;
import com.meldelia.levelup.core.net.LevelUpRequest;
import com.meldelia.levelup.ui.R;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;

/**
 * Shows a connected app's permissions request, named by the host activity's intent extra
 * {@link #EXTRA_LONG_PERMISSIONS_REQUEST_ID}, and lets the user accept or cancel it. It must be
 * added under the tag {@code AbstractPermissionsRequestFragment.class.getName()}.
 */
public abstract class AbstractPermissionsRequestFragment extends Fragment implements View.OnClickListener {

    /**
     * Intent extra: the id of the permissions request, which the requesting app got from the API.
     */
    public static final String EXTRA_LONG_PERMISSIONS_REQUEST_ID =
            "com.meldelia.levelup.core.EXTRA_LONG_PERMISSIONS_REQUEST_ID";

    private boolean loaded;

    /**
     * @return the callback told of the user's answer.
     */
    @NonNull
    protected abstract PermissionsRequestCallback getPermissionsRequestCallback();

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.levelup_fragment_connected_apps_permissions, container, false);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(android.R.id.button1).setOnClickListener(this);
        view.findViewById(android.R.id.button2).setOnClickListener(this);
        view.findViewById(android.R.id.button1).setEnabled(loaded);
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (!loaded) {
            send(HttpMethod.GET, "");
        }
    }

    @Override
    public final void onClick(final View v) {
        if (v.getId() == android.R.id.button1) {
            send(HttpMethod.POST, "/accept");
        } else {
            getPermissionsRequestCallback().onRequestCancelled();
        }
    }

    /**
     * Shows the loaded request or, once it is accepted, hands it to the callback.
     *
     * @param request the request as {@link PermissionsRequestRefreshCallback} gives it.
     */
    final void onRequestLoaded(@NonNull final Bundle request) {
        final String token = request.getString(PermissionsRequestRefreshCallback.TOKEN);
        if (token != null) {
            getPermissionsRequestCallback().onRequestGranted(new PermissionsRequest(token));
            return;
        }
        loaded = true;
        ((TextView) getView().findViewById(android.R.id.text1)).setText(getString(
                R.string.levelup_permissions_request_title,
                request.getString(PermissionsRequestRefreshCallback.APP_NAME)));
        final LinearLayout list = (LinearLayout) getView().findViewById(R.id.levelup_permissions_request_permissions);
        list.removeAllViews();
        for (final String permission : request.getStringArray(PermissionsRequestRefreshCallback.PERMISSIONS)) {
            final TextView row = (TextView) getActivity().getLayoutInflater().inflate(
                    R.layout.levelup_list_item_permissions_request_permission, list, false);
            row.setText(permission);
            list.addView(row);
        }
        getView().findViewById(android.R.id.button1).setEnabled(true);
    }

    private void send(@NonNull final HttpMethod method, @NonNull final String action) {
        final long id = mActivity.getIntent().getLongExtra(EXTRA_LONG_PERMISSIONS_REQUEST_ID, 0);
        LevelUpWorkerFragment.start(mFragmentManager, new LevelUpRequest(mActivity, method, "v15",
                "permissions_requests/" + id + action, null, null, new AccessTokenCacheRetriever()),
                new PermissionsRequestRefreshCallback());
    }
}
