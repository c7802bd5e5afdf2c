package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import java.util.ArrayList;

/**
 * Stand-in for androidx.lifecycle's LifecycleRegistry as these copies call it, under its minified
 * member names: c is the current state, b removes an observer, e handles an event.
 */
public final class LifecycleTracker {
    public Lifecycle.State c = Lifecycle.State.INITIALIZED;
    public final ArrayList observers = new ArrayList();

    // removeObserver
    public void b(LifecycleObserver observer) {
        observers.remove(observer);
    }

    // handleLifecycleEvent: moves to the state the event leads to.
    public void e(Lifecycle.Event event) {
        c = event.getTargetState();
    }
}
