package com.meldelia.levelup.ui.callback;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.core.net.ResponseStatus;
import com.meldelia.levelup.ui.R;
import com.meldelia.levelup.ui.fragment.InvalidResponseException;

import org.json.JSONException;

import java.lang.reflect.Constructor;

/**
 * What a {@link com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment} does with the response
 * to its request: {@link #processResponse} turns it into a result off the main thread,
 * {@link #onResult} hands that to the activity. A request that could not reach the server is sent
 * once more, with the request this callback keeps for retrying; other failures go to
 * {@link #onError}. Callbacks are {@link Parcelable} so that they survive with the worker.
 */
public abstract class AbstractRetryingRefreshCallback implements Parcelable {

    /**
     * How often a request that could not reach the server is sent again.
     */
    private static final int MAX_RETRIES = 1;

    /**
     * The request to send again, or null if none.
     */
    @Nullable
    private final AbstractRequest retryRequest;

    /**
     * The name of this callback (its class name), which tags its worker.
     */
    @NonNull
    private final String name;

    /**
     * How often the request has been sent again.
     */
    private int retries;

    /**
     * @param retryRequest the request to send again when the server could not be reached.
     * @param name the name of this callback, usually its class name.
     */
    protected AbstractRetryingRefreshCallback(@Nullable final AbstractRequest retryRequest,
            @NonNull final String name) {
        this.retryRequest = retryRequest;
        this.name = name;
    }

    /**
     * @param in a parcel written by {@link #writeToParcel}.
     */
    protected AbstractRetryingRefreshCallback(@NonNull final Parcel in) {
        retryRequest = in.readParcelable(AbstractRequest.class.getClassLoader());
        name = in.readString();
        retries = in.readInt();
    }

    /**
     * Makes the {@link Parcelable.Creator} of a callback class, which rebuilds it through its
     * {@code (Parcel)} constructor.
     *
     * @param type the callback class.
     * @param <T> the callback type.
     * @return the creator.
     */
    @NonNull
    public static <T> Parcelable.Creator<T> createCreator(@NonNull final Class<T> type) {
        final Constructor<T> constructor;
        try {
            constructor = type.getDeclaredConstructor(Parcel.class);
        } catch (final NoSuchMethodException e) {
            throw new IllegalArgumentException(type + " needs a (Parcel) constructor", e);
        }
        constructor.setAccessible(true);
        return new Parcelable.Creator<T>() {
            @Override
            public T createFromParcel(final Parcel source) {
                try {
                    return constructor.newInstance(source);
                } catch (final ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }

            @SuppressWarnings("unchecked")
            @Override
            public T[] newArray(final int size) {
                return (T[]) java.lang.reflect.Array.newInstance(type, size);
            }
        };
    }

    /**
     * @return the name of this callback, which tags its worker.
     */
    @NonNull
    public final String getName() {
        return name;
    }

    /**
     * Called by the worker off the main thread when a response arrived that the server could not
     * be reached for: returns the request to send again, or null to give up.
     *
     * @param response the response.
     * @return the request to send again, or null.
     */
    @Nullable
    public final AbstractRequest nextRetry(@NonNull final LevelUpResponse response) {
        if (response.status == ResponseStatus.ERROR_NETWORK && retryRequest != null
                && retries < MAX_RETRIES) {
            retries++;
            return retryRequest;
        }
        return null;
    }

    /**
     * Called by the worker off the main thread with a successful response.
     *
     * @param context the application context.
     * @param response the response (OK or PROCESSING).
     * @return the result for {@link #deliverResult}.
     * @throws InvalidResponseException if the response can't be turned into a result.
     * @throws JSONException if the response can't be parsed.
     */
    @Nullable
    public final Parcelable handleResponse(@NonNull final Context context,
            @NonNull final LevelUpResponse response)
            throws InvalidResponseException, JSONException {
        return processResponse(context, response);
    }

    /**
     * Called by the worker on the main thread with the result of {@link #handleResponse}.
     *
     * @param activity the activity the worker is attached to.
     * @param result the result.
     */
    public final void deliverResult(@NonNull final FragmentActivity activity,
            @Nullable final Parcelable result) {
        onResult(activity, result);
    }

    /**
     * Called by the worker on the main thread when the request failed.
     *
     * @param activity the activity the worker is attached to.
     * @param response the failed response.
     */
    public final void deliverError(@NonNull final FragmentActivity activity,
            @NonNull final LevelUpResponse response) {
        onError(activity, response);
    }

    /**
     * Turns a successful response into the result, off the main thread.
     *
     * @param context the application context.
     * @param response the response.
     * @return the result.
     * @throws InvalidResponseException if the response can't be turned into a result.
     * @throws JSONException if the response can't be parsed.
     */
    @Nullable
    protected abstract Parcelable processResponse(@NonNull Context context,
            @NonNull LevelUpResponse response) throws InvalidResponseException, JSONException;

    /**
     * Hands the result to the activity, on the main thread.
     *
     * @param activity the activity.
     * @param result the result of {@link #processResponse}.
     */
    protected abstract void onResult(@NonNull FragmentActivity activity,
            @Nullable Parcelable result);

    /**
     * Tells the user that the request failed, with the server's message when it gave one;
     * override to handle it otherwise.
     *
     * @param activity the activity.
     * @param response the failed response.
     */
    protected void onError(@NonNull final FragmentActivity activity,
            @NonNull final LevelUpResponse response) {
        final String message = response.hasErrors() ? response.errors.get(0).getMessage() : null;
        Toast.makeText(activity, message != null ? message
                : activity.getString(R.string.levelup_error_generic), Toast.LENGTH_LONG).show();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeParcelable(retryRequest, flags);
        dest.writeString(name);
        dest.writeInt(retries);
    }
}
