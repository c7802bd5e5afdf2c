package unnamed;

/**
 * Stand-in for androidx.lifecycle's LifecycleOwner as these copies call it: g() gives its
 * lifecycle registry (getLifecycle under its minified name).
 */
public interface LifecycleSource {
    LifecycleTracker g();
}
