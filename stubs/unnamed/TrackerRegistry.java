package unnamed;

import androidx.camera.core.impl.QuirkSettingsHolder;

/**
 * Stand-in for CameraX's QuirkSettingsHolder as camera-core's device quirks (TrackerInitializer)
 * reach it: the shared holder of the quirk settings, whose store tells each registered callback the
 * settings.
 */
public final class TrackerRegistry {
    public static final TrackerRegistry INSTANCE = new TrackerRegistry();

    public final Store store = new Store();

    /**
     * Tells a newly registered callback the current settings, at once and on the calling thread (the
     * settings never change here).
     */
    public static final class Store {
        public void register(TrackerKey key, TrackerCallback callback) {
            callback.accept(QuirkSettingsHolder.DEFAULT);
        }
    }
}
