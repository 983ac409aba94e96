package com.meldelia.levelup.core.net;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.core.model.Error;

import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

/**
 * The answer to a request: its status, raw body, the body as a JSON object when it is one, and
 * the errors the server gave.
 */
public final class LevelUpResponse {

    /**
     * The outcome.
     */
    @NonNull
    public final ResponseStatus status;

    /**
     * The raw body, or null when there was none.
     */
    @Nullable
    public final String body;

    /**
     * The body parsed as a JSON object, or null when it is not one.
     */
    @Nullable
    public final JSONObject data;

    /**
     * The errors the server gave (empty when none).
     */
    @NonNull
    public final List<Error> errors;

    /**
     * @param body the raw body, or null.
     * @param data the body as a JSON object, or null.
     * @param errors the errors.
     * @param status the outcome.
     */
    public LevelUpResponse(@Nullable final String body, @Nullable final JSONObject data,
            @NonNull final List<Error> errors, @NonNull final ResponseStatus status) {
        this.body = body;
        this.data = data;
        this.errors = Collections.unmodifiableList(errors);
        this.status = status;
    }

    /**
     * A copy of {@code original} with another status.
     *
     * @param status the new status.
     * @param original the response to copy.
     */
    public LevelUpResponse(@NonNull final ResponseStatus status,
            @NonNull final LevelUpResponse original) {
        this(original.body, original.data, original.errors, status);
    }

    /**
     * @return whether the server gave errors.
     */
    public boolean hasErrors() {
        return !errors.isEmpty();
    }

    @Override
    public String toString() {
        return status + " " + body;
    }
}
