package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Display;

public final class DisplayChangeListener implements DisplayManager.DisplayListener {
    public final int kind;
    public final Object target;

    public DisplayChangeListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    // The default display listener ignores added displays.
    private final void onDefaultDisplayAdded(int i) {}

    // The default display listener ignores removed displays.
    private final void onDefaultDisplayRemoved(int i) {}

    @Override
    public final void onDisplayAdded(int i) {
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

    @Override
    public final void onDisplayChanged(int i) {
        int i2 = this.kind;
        Object obj = this.target;
        switch (i2) {
            case 0:
                DisplayHelper displayHelper = (DisplayHelper) obj;
                synchronized (displayHelper.lock) {
                    displayHelper.displays = null;
                    displayHelper.cachedSize = null;
                }
                break;
            default:
                DisplayHolder displayHolder = (DisplayHolder) obj;
                Display defaultDisplay = displayHolder.getDefaultDisplay();
                if (defaultDisplay != null && defaultDisplay.getDisplayId() == i) {
                    displayHolder.refresh();
                    break;
                }
                break;
        }
    }

    @Override
    public final void onDisplayRemoved(int i) {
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
