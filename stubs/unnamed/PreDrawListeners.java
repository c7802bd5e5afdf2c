package unnamed;

import android.view.View;

import androidx.core.view.OneShotPreDrawListener;

/**
 * Stand-in for the one-shot pre-draw helper these copies call: runs task once, just before view
 * next draws.
 */
public final class PreDrawListeners {
    private PreDrawListeners() {
    }

    public static void addOneShot(View view, Runnable task) {
        OneShotPreDrawListener.add(view, task);
    }
}
