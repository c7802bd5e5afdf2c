package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * Keeps callbacks with the executor they are told on and the entry they are for; registering happens
 * on the main thread (TaskRunnable2 kind 8).
 */
public final class CallbackRegistry {
    public final ArrayList<Object[]> registrations = new ArrayList<>();

    public void register(Executor executor, Object tag, SettingsStore callback, NativeLibEntry entry) {
        registrations.add(new Object[]{executor, tag, callback, entry});
    }
}
