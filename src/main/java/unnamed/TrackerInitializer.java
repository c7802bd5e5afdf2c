/*
 * Registers a tracker setup callback under the default tracker key when the class loads; sTracker
 * is volatile so reads across threads see its latest value.
 */
package unnamed;

public abstract class TrackerInitializer {
    public static volatile UseCaseCollection sTracker;

    static {
        TrackerRegistry registry = TrackerRegistry.INSTANCE;
        TrackerKey key = TrackerKeys.defaultKey();
        TrackerSetup block = new TrackerSetup(0);
        // The setup block is wrapped in a callback of kind 1 before it is stored.
        registry.store.register(key, new TrackerCallback(1, block));
    }
}
