/*
 * Keeps FrameTiming in step with the refresh rate of display 0. Each change event for that display
 * recomputes the frame period in nanoseconds and passes the new rate to the native layer through
 * frameTiming.jni.
 */
package unnamed;

import android.hardware.display.DisplayManager;

public final class DisplayRefreshListener implements DisplayManager.DisplayListener {
    public final FrameTiming frameTiming;
    public final DisplayManager displayManager;

    public DisplayRefreshListener(FrameTiming frameTiming, DisplayManager displayManager) {
        this.frameTiming = frameTiming;
        this.displayManager = displayManager;
    }

    @Override
    public final void onDisplayAdded(int displayId) {
    }

    @Override
    public final void onDisplayChanged(int displayId) {
        // Change events for any other display id are ignored.
        if (displayId == 0) {
            float refreshRate = this.displayManager.getDisplay(0).getRefreshRate();
            FrameTiming frameTiming = this.frameTiming;
            // The period is one second divided by the rate, truncated. A 60 Hz display gives 1e9 /
            // 60 = 16,666,666 ns.
            frameTiming.periodNanos = (long) (1.0E9 / refreshRate);
            frameTiming.jni.setRefreshRateFPS(refreshRate);
        }
    }

    @Override
    public final void onDisplayRemoved(int displayId) {
    }
}
