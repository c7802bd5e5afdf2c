/*
 * Listens for display events and acts according to kind. With kind 0 the target is a
 * DisplayHelper. Any added, changed or removed display clears its cached displays and size under
 * its lock, so the next reader has to rebuild them. With any other kind the target is a
 * DisplayHolder. Only a change to the display it currently shows triggers a redraw, and added or
 * removed displays are ignored.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Display;

public final class DisplayChangeListener implements DisplayManager.DisplayListener {
    public final int kind;
    public final Object target;

    public DisplayChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // The default display listener ignores added displays.
    private final void onDefaultDisplayAdded(int displayId) {}

    // The default display listener ignores removed displays.
    private final void onDefaultDisplayRemoved(int displayId) {}

    @Override
    public final void onDisplayAdded(int displayId) {
        switch (this.kind) {
            case 0:
                DisplayHelper displayHelper = (DisplayHelper) this.target;
                // Clearing both fields under the shared lock keeps a reader from seeing one cache
                // reset while the other is still stale.
                synchronized (displayHelper.lock) {
                    displayHelper.displays = null;
                    displayHelper.cachedSize = null;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onDisplayChanged(int displayId) {
        switch (this.kind) {
            case 0:
                DisplayHelper displayHelper = (DisplayHelper) this.target;
                synchronized (displayHelper.lock) {
                    displayHelper.displays = null;
                    displayHelper.cachedSize = null;
                }
                break;
            default:
                DisplayHolder displayHolder = (DisplayHolder) this.target;
                Display defaultDisplay = displayHolder.getDisplay();
                // A holder with no display, or a change on another display id, needs no redraw.
                if (defaultDisplay != null && defaultDisplay.getDisplayId() == displayId) {
                    displayHolder.redraw();
                    break;
                }
                break;
        }
    }

    @Override
    public final void onDisplayRemoved(int displayId) {
        switch (this.kind) {
            case 0:
                DisplayHelper displayHelper = (DisplayHelper) this.target;
                synchronized (displayHelper.lock) {
                    displayHelper.displays = null;
                    displayHelper.cachedSize = null;
                }
                break;
            default:
                break;
        }
    }
}
