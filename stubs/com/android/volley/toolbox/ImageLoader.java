// Stand-in for Volley's ImageLoader: fetches an image URL off the main thread and hands the bitmap
// (or the failure) to the listener on the main thread.
package com.android.volley.toolbox;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ImageLoader {
    /** Receives a loaded image or the error. */
    public interface ImageListener {
        void onResponse(Bitmap bitmap);

        void onErrorResponse(Exception error);
    }

    private final Handler main = new Handler(Looper.getMainLooper());

    public void get(final String url, final ImageListener listener) {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            Bitmap bitmap = null;
            Exception error = null;
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException | RuntimeException e) {
                error = e;
            }
            final Bitmap result = bitmap;
            final Exception failure = bitmap == null && error == null
                    ? new IOException("Not an image: " + url) : error;
            main.post(() -> {
                if (failure == null) {
                    listener.onResponse(result);
                } else {
                    listener.onErrorResponse(failure);
                }
            });
        });
    }
}
