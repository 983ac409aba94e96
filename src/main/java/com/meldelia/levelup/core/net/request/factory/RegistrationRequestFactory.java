package com.meldelia.levelup.core.net.request.factory;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * Holds the context for the (unauthenticated) registration look-up.
 */
public final class RegistrationRequestFactory extends AbstractRequestFactory {

    /**
     * @param context the context.
     */
    public RegistrationRequestFactory(@NonNull final Context context) {
        super(context, null);
    }
}
