/*
 * Creates a WebLink from a cursor row. title and web_url are optional strings that become null
 * when NULL, and web_link_type_id is read directly as a long.
 */
package com.meldelia.levelup.core.model.factory.cursor;

import android.content.Context;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.WebLink;
import com.meldelia.levelup.core.storage.provider.WebLinkValues;

/**
 * Factory to create {@link WebLink} objects.
 */
public final class WebLinkCursorFactory extends AbstractCursorModelFactory<WebLink> {

    /**
     * Constructs a new {@link WebLinkCursorFactory}.
     *
     * @param context context to use.
     */
    public WebLinkCursorFactory(@NonNull final Context context) {
        super(context, WebLinkValues.getUri(context));
    }

    @Override
    @NonNull
    protected final WebLink createFrom(@NonNull final Cursor cursor) {
        final String title = CursorUtils.optString(cursor, "title");

        final String webUrl = CursorUtils.optString(cursor, "web_url");

        // Unlike the CursorUtils reads above, this calls Cursor.getColumnIndex and getLong
        // directly and has no NULL handling of its own.
        final long webLinkTypeId =
                cursor.getLong(cursor.getColumnIndex("web_link_type_id"));

        // The constructor takes the type id between the title and the URL, which differs from the
        // read order above.
        return new WebLink(title, webLinkTypeId, webUrl);
    }
}
