package unnamed;

import androidx.camera.core.impl.QuirkSettingsHolder;

/**
 * Stand-in for CameraX's QuirkSettingsHolder as camera-pipe's device quirks (DeviceQuirks) reach
 * it: the shared holder of the quirk settings, whose dispatcher tells each subscriber the settings.
 */
public final class FlowRegistry {
    public static final FlowRegistry INSTANCE = new FlowRegistry();

    public final Dispatcher dispatcher = new Dispatcher();

    /**
     * Tells a new subscriber the current settings, at once and on the calling thread (the settings
     * never change here).
     */
    public static final class Dispatcher {
        public void subscribe(Scope scope, CallbackLambda callback) {
            callback.accept(QuirkSettingsHolder.DEFAULT);
        }
    }
}
