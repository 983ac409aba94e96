/*
 * Queries the key-value content provider for the row whose key column equals the security password
 * preference key, reading only its value column. The result goes to
 * NavigationListCreateLockFragment.onPasswordLoaded. A missing row becomes an empty string. Each
 * callback checks that the loader ID is the fragment's passwordLoaderId and throws AssertionError
 * otherwise, so an instance must only be used with that ID.
 */
package com.meldelia.levelup.ui.fragment.navigation;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import com.meldelia.levelup.core.storage.provider.KeyValueContract;
import com.meldelia.levelup.core.util.CoreUtils;

import java.util.Locale;

/* package */final class PasswordLoaderCallbacks implements
        LoaderManager.LoaderCallbacks<Cursor> {
    /* package */final NavigationListCreateLockFragment fragment;

    PasswordLoaderCallbacks(final NavigationListCreateLockFragment f) {
        fragment = f;
    }

    @Override
    public void onLoadFinished(final Loader<Cursor> loader,
            final Cursor data) {

        // Results that arrive while the host is finishing are dropped, so onPasswordLoaded is never
        // called for a closing screen.
        if (!fragment.mActivity.isFinishing()) {
            if (NavigationListCreateLockFragment.passwordLoaderId != loader.getId()) {
                throw new AssertionError();
            }

            final String password;

            // Only the first matching row is read; with no matching row the password is the empty
            // string.
            if (data.getCount() > 0) {
                data.moveToFirst();

                final String hashedPassword = data.getString(data
                        .getColumnIndexOrThrow("value"));

                password = CoreUtils.nonNull(hashedPassword);
            } else {
                password = "";
            }

            NavigationListCreateLockFragment.onPasswordLoaded(fragment,
                    password);
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(
            final int id, final Bundle args) {
        if (NavigationListCreateLockFragment.passwordLoaderId != id) {
            throw new AssertionError();
        }

        final Context context = CoreUtils.nonNull(fragment.mActivity
                .getApplicationContext());

        // The selection formats to "key = ?" with the key bound as its argument. Locale.US keeps
        // that formatting independent of the device locale.
        return new CursorLoader(context, KeyValueContract.getContentUri(context),
                new String[] { "value" },
                String.format(Locale.US, "%s = ?",
                        "key"),
                new String[] { "com.meldelia.levelup.ui.storage.preference.string_security_password" },
                null);
    }

    @Override
    public void onLoaderReset(final Loader<Cursor> loader) {

        if (NavigationListCreateLockFragment.passwordLoaderId != loader.getId()) {
            throw new AssertionError();
        }
    }
}
