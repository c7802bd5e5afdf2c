package unnamed;

import android.os.Looper;

/**
 * Thread checks of the request cache (TaskRunnable kind 4): its work runs off the main thread.
 */
public final class Threads {
    private Threads() {
    }

    public static void verifyThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Must not be called on the main thread");
        }
    }
}
