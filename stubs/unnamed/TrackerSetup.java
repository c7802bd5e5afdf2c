package unnamed;

import java.util.ArrayList;

/**
 * Stand-in for the body camera-core's device quirks (TrackerInitializer) run for new quirk
 * settings: the device's quirks are loaded into TrackerInitializer.sTracker. No quirks are loaded for
 * the devices this runs on, so the list is empty. kind tells which lambda it plays.
 */
public final class TrackerSetup {
    public final int kind;

    public TrackerSetup(int kind) {
        this.kind = kind;
    }

    public void accept(Object settings) {
        TrackerInitializer.sTracker = new UseCaseCollection(new ArrayList());
    }
}
