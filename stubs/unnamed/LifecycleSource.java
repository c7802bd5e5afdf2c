package unnamed;

/**
 * Stand-in for androidx.lifecycle's LifecycleOwner as these copies call it: getLifecycle() gives its
 * lifecycle registry.
 */
public interface LifecycleSource {
    LifecycleTracker getLifecycle();
}
