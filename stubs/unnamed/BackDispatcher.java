package unnamed;

import java.util.ArrayDeque;

/**
 * Stand-in for androidx.activity's OnBackPressedDispatcher as LifecycleEnabledObserver uses it:
 * its callbacks, newest last, and whether any of them is enabled.
 */
public final class BackDispatcher {
    public final ArrayDeque callbacks = new ArrayDeque();
    public boolean hasEnabledCallbacks;

    public void updateEnabledCallbacks() {
        boolean enabled = false;
        for (Object callback : callbacks) {
            enabled |= ((BackPressCallback) callback).enabled;
        }
        hasEnabledCallbacks = enabled;
    }
}
