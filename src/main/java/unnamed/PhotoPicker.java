package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Photo picking and background removal for Dart (BridgeHandler kind 7): one request at a time, made
 * for the signed-in account. pickPhoto opens the system picker (result code 6127, read by PickTask);
 * removePhotoBackground writes the bytes to a cache file and runs AndroidPhotoSegmentationService on
 * it (BackgroundRemovalTask, BackgroundRemovalReceiver). Each request moves to a new generation, so
 * answers of older requests are dropped.
 */
public final class PhotoPicker {
    public final Activity activity;
    // The signed-in account's id.
    public final ClickCallback accountProvider;
    public final ExecutorService executor;
    public final Handler mainHandler;
    public volatile boolean closed;
    public Callback pendingResult;
    public String accountId;
    public int generation;
    // The cache files of the running background removal.
    public List tempFiles;
    public Runnable pendingTimeout;

    public PhotoPicker(Activity activity, ClickCallback accountProvider) {
        this.activity = activity;
        this.accountProvider = accountProvider;
        this.executor = Executors.newSingleThreadExecutor(new NamedThreadFactory(0));
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    // Answers the running request with result (null for a cancelled pick).
    public final void complete(Object result) {
        Callback pending = this.pendingResult;
        this.clear();
        if (pending != null) {
            pending.success(result);
        }
    }

    public final void fail(String code, String message) {
        Callback pending = this.pendingResult;
        this.clear();
        if (pending != null) {
            pending.error(code, message, null);
        }
    }

    // On destroy: later answers are dropped and the worker stops.
    public final void dispose() {
        this.closed = true;
        ++this.generation;
        this.clear();
        this.executor.shutdown();
    }

    // Ends the running request: its timeout and its cache files go with it.
    public final void clear() {
        this.pendingResult = null;
        Runnable timeout = this.pendingTimeout;
        this.pendingTimeout = null;
        if (timeout != null) {
            this.mainHandler.removeCallbacks(timeout);
        }
        List files = this.tempFiles;
        this.tempFiles = null;
        if (files != null) {
            for (Iterator iterator = files.iterator(); iterator.hasNext(); ) {
                ((File) iterator.next()).delete();
            }
        }
    }
}
