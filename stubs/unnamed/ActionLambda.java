package unnamed;

import androidx.camera.core.impl.Quirks;
import java.util.ArrayList;

/**
 * Stand-in for the body camera-pipe's device quirks (DeviceQuirks) run for new quirk settings: the
 * device's quirks are loaded into DeviceQuirks.all. No quirks are loaded for the devices this
 * runs on, so the list is empty. kind tells which lambda it plays.
 */
public final class ActionLambda {
    public final int kind;

    public ActionLambda(int kind) {
        this.kind = kind;
    }

    public void accept(Object settings) {
        DeviceQuirks.all = new Quirks(new ArrayList());
    }
}
