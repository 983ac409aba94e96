package com.meldelia.levelup.ui.fragment;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.core.net.RequestPerformer;
import com.meldelia.levelup.core.net.ResponseStatus;
import com.meldelia.levelup.core.util.ReflectionKeys;
import com.meldelia.levelup.ui.callback.AbstractRetryingRefreshCallback;

import org.json.JSONException;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A headless, retained fragment that sends one request off the main thread and hands the outcome
 * to its {@link AbstractRetryingRefreshCallback}: the callback turns a successful response into a
 * result in the background and gets it back on the main thread with the activity the worker is
 * attached to then (an outcome that arrives while no activity is attached waits for the next one).
 * When given a content URI, the rows it and its selection name are replaced by what the callback
 * stores. The worker removes itself when done.
 */
public final class LevelUpWorkerFragment extends Fragment {

    private static final String ARG_REQUEST = ReflectionKeys.getArgumentKey(
            LevelUpWorkerFragment.class, "request");
    private static final String ARG_CALLBACK = ReflectionKeys.getArgumentKey(
            LevelUpWorkerFragment.class, "callback");
    private static final String ARG_URI = ReflectionKeys.getArgumentKey(
            LevelUpWorkerFragment.class, "uri");
    private static final String ARG_SELECTION = ReflectionKeys.getArgumentKey(
            LevelUpWorkerFragment.class, "selection");
    private static final String ARG_SELECTION_ARGS = ReflectionKeys.getArgumentKey(
            LevelUpWorkerFragment.class, "selectionArgs");

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /**
     * Makes the tags of enqueued workers unique.
     */
    private static final AtomicInteger ENQUEUED = new AtomicInteger();

    private boolean started;

    private boolean finished;

    /**
     * The response, once the request is done.
     */
    @Nullable
    private LevelUpResponse response;

    /**
     * The callback's result, once a successful response is processed.
     */
    @Nullable
    private Parcelable result;

    /**
     * Whether {@link #response} succeeded and was processed.
     */
    private boolean succeeded;

    /**
     * For the platform; use {@link #newInstance}.
     */
    public LevelUpWorkerFragment() {
        super();
    }

    /**
     * Makes a worker, to be added to a fragment manager without a view.
     *
     * @param request the request to send.
     * @param callback what to do with the response.
     * @return the worker.
     */
    @NonNull
    public static LevelUpWorkerFragment newInstance(@NonNull final AbstractRequest request,
            @NonNull final AbstractRetryingRefreshCallback callback) {
        return newInstance(request, callback, null, null, null);
    }

    /**
     * Sends {@code request} unless the same kind of callback already has a request running under
     * {@code fragmentManager}.
     *
     * @param fragmentManager the fragment manager of the activity to deliver to.
     * @param request the request.
     * @param callback what to do with the response.
     */
    public static void executeRequest(@NonNull final FragmentManager fragmentManager,
            @NonNull final AbstractRequest request,
            @NonNull final AbstractRetryingRefreshCallback callback) {
        startRequest(fragmentManager, request, callback, null, null, null);
    }

    /**
     * @see #executeRequest
     */
    public static void performRequest(@NonNull final FragmentManager fragmentManager,
            @NonNull final AbstractRequest request,
            @NonNull final AbstractRetryingRefreshCallback callback) {
        startRequest(fragmentManager, request, callback, null, null, null);
    }

    /**
     * @see #executeRequest
     */
    public static void start(@NonNull final FragmentManager fragmentManager,
            @NonNull final AbstractRequest request,
            @NonNull final AbstractRetryingRefreshCallback callback) {
        startRequest(fragmentManager, request, callback, null, null, null);
    }

    /**
     * @see #startRequest
     */
    public static void performRequestWithCallback(@NonNull final FragmentManager fragmentManager,
            @NonNull final AbstractRequest request,
            @NonNull final AbstractRetryingRefreshCallback callback, @Nullable final Uri uri,
            @Nullable final String selection, @Nullable final String[] selectionArgs) {
        startRequest(fragmentManager, request, callback, uri, selection, selectionArgs);
    }

    /**
     * Like {@link #executeRequest}; on success the rows under {@code uri} that the selection
     * matches are deleted before the callback stores the fresh ones.
     *
     * @param fragmentManager the fragment manager of the activity to deliver to.
     * @param request the request.
     * @param callback what to do with the response.
     * @param uri the content URI of the stored rows, or null.
     * @param selection the selection of the stored rows, or null for all.
     * @param selectionArgs the selection's arguments, or null.
     */
    public static void startRequest(@NonNull final FragmentManager fragmentManager,
            @NonNull final AbstractRequest request,
            @NonNull final AbstractRetryingRefreshCallback callback, @Nullable final Uri uri,
            @Nullable final String selection, @Nullable final String[] selectionArgs) {
        final String tag = tagOf(callback);
        if (fragmentManager.findFragmentByTag(tag) == null) {
            fragmentManager.beginTransaction()
                    .add(newInstance(request, callback, uri, selection, selectionArgs), tag).commitAllowingStateLoss();
        }
    }

    /**
     * Sends {@code request} even while the same kind of callback has one running; both complete.
     *
     * @param fragmentManager the fragment manager of the activity to deliver to.
     * @param request the request.
     * @param callback what to do with the response.
     */
    public static void enqueueRequest(@NonNull final FragmentManager fragmentManager,
            @NonNull final AbstractRequest request,
            @NonNull final AbstractRetryingRefreshCallback callback) {
        fragmentManager.beginTransaction().add(newInstance(request, callback, null, null, null),
                tagOf(callback) + '#' + ENQUEUED.incrementAndGet()).commitAllowingStateLoss();
    }

    /**
     * Sends {@code request}, dropping the outcome of any request of the same kind of callback
     * still running.
     *
     * @param fragmentManager the fragment manager of the activity to deliver to.
     * @param request the request.
     * @param callback what to do with the response.
     */
    public static void restart(@NonNull final FragmentManager fragmentManager,
            @NonNull final AbstractRequest request,
            @NonNull final AbstractRetryingRefreshCallback callback) {
        final String tag = tagOf(callback);
        final Fragment running = fragmentManager.findFragmentByTag(tag);
        final android.support.v4.app.FragmentTransaction transaction =
                fragmentManager.beginTransaction();
        if (running != null) {
            transaction.remove(running);
        }
        transaction.add(newInstance(request, callback, null, null, null), tag).commitAllowingStateLoss();
    }

    @NonNull
    private static String tagOf(@NonNull final AbstractRetryingRefreshCallback callback) {
        return LevelUpWorkerFragment.class.getName() + ':' + callback.getName();
    }

    @NonNull
    private static LevelUpWorkerFragment newInstance(@NonNull final AbstractRequest request,
            @NonNull final AbstractRetryingRefreshCallback callback, @Nullable final Uri uri,
            @Nullable final String selection, @Nullable final String[] selectionArgs) {
        final Bundle args = new Bundle();
        args.putParcelable(ARG_REQUEST, request);
        args.putParcelable(ARG_CALLBACK, callback);
        args.putParcelable(ARG_URI, uri);
        args.putString(ARG_SELECTION, selection);
        args.putStringArray(ARG_SELECTION_ARGS, selectionArgs);
        final LevelUpWorkerFragment fragment = new LevelUpWorkerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        if (!started) {
            started = true;
            send(getActivity().getApplicationContext());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        deliver();
    }

    private void send(@NonNull final Context context) {
        final Bundle args = getArguments();
        args.setClassLoader(LevelUpWorkerFragment.class.getClassLoader());
        final AbstractRequest request = args.getParcelable(ARG_REQUEST);
        final AbstractRetryingRefreshCallback callback = args.getParcelable(ARG_CALLBACK);
        final Uri uri = args.getParcelable(ARG_URI);
        final String selection = args.getString(ARG_SELECTION);
        final String[] selectionArgs = args.getStringArray(ARG_SELECTION_ARGS);
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final RequestPerformer performer = RequestPerformer.getInstance(context);
                LevelUpResponse outcome = performer.perform(request);
                for (AbstractRequest retry = callback.nextRetry(outcome); retry != null;
                        retry = callback.nextRetry(outcome)) {
                    outcome = performer.perform(retry);
                }
                Parcelable processed = null;
                boolean ok = false;
                if (outcome.status == ResponseStatus.OK
                        || outcome.status == ResponseStatus.PROCESSING) {
                    try {
                        final ContentResolver resolver = context.getContentResolver();
                        if (uri != null) {
                            resolver.delete(uri, selection, selectionArgs);
                        }
                        processed = callback.handleResponse(context, outcome);
                        ok = true;
                        if (uri != null) {
                            resolver.notifyChange(uri, null);
                        }
                    } catch (final InvalidResponseException e) {
                        outcome = e.response;
                    } catch (final JSONException | RuntimeException e) {
                        outcome = new LevelUpResponse(ResponseStatus.ERROR_PARSING, outcome);
                    }
                }
                final LevelUpResponse finalOutcome = outcome;
                final Parcelable finalResult = processed;
                final boolean finalOk = ok;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        response = finalOutcome;
                        result = finalResult;
                        succeeded = finalOk;
                        deliver();
                    }
                });
            }
        });
    }

    /**
     * Hands the outcome to the callback once there is one and the worker is resumed in an
     * activity, then removes the worker.
     */
    private void deliver() {
        final LevelUpResponse outcome = response;
        if (finished || outcome == null || !isResumed()) {
            return;
        }
        finished = true;
        final AbstractRetryingRefreshCallback callback = getArguments().getParcelable(ARG_CALLBACK);
        final FragmentActivity activity = (FragmentActivity) getActivity();
        if (succeeded) {
            callback.deliverResult(activity, result);
        } else {
            callback.deliverError(activity, outcome);
        }
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
