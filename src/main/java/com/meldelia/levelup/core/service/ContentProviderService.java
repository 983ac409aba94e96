package com.meldelia.levelup.core.service;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.OperationApplicationException;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.meldelia.levelup.core.util.ErrorFactory;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Applies content provider batches off the calling (UI) thread, one batch at a time in the order
 * they were given.
 */
public final class ContentProviderService {

    /**
     * The result code sent when a batch was applied.
     */
    public static final int RESULT_OK = 1;

    /**
     * The result code sent when a batch failed (and so changed nothing).
     */
    public static final int RESULT_FAILED = 0;

    /**
     * Runs the batches, and the database preseed, in order on one background (daemon) thread.
     */
    static final Executor EXECUTOR = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(final Runnable runnable) {
            final Thread thread = new Thread(runnable, "ContentProviderService");
            thread.setDaemon(true);
            return thread;
        }
    });

    /**
     * Queues a batch.
     *
     * @param context the context.
     * @param authority the provider's authority.
     * @param operations the operations, applied in one transaction.
     * @param resultReceiver told {@link #RESULT_OK} or {@link #RESULT_FAILED} when done; may be
     *        null.
     */
    public static void applyBatch(@NonNull final Context context, @NonNull final String authority,
            @NonNull final ArrayList<ContentProviderOperation> operations,
            @Nullable final ResultReceiver resultReceiver) {
        final Context appContext = context.getApplicationContext();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                int result = RESULT_OK;
                try {
                    appContext.getContentResolver().applyBatch(authority, operations);
                } catch (final RemoteException | OperationApplicationException
                        | RuntimeException e) {
                    Log.e("ContentProviderService", "Batch failed", e);
                    result = RESULT_FAILED;
                }
                if (resultReceiver != null) {
                    resultReceiver.send(result, null);
                }
            }
        });
    }

    private ContentProviderService() {
        throw ErrorFactory.create(getClass());
    }
}
