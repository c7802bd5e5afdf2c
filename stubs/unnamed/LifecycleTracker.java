package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import java.util.ArrayList;

/**
 * Stand-in for androidx.lifecycle's LifecycleRegistry as these copies call it: its current state,
 * removing an observer and handling an event.
 */
public final class LifecycleTracker {
    public Lifecycle.State currentState = Lifecycle.State.INITIALIZED;
    public final ArrayList observers = new ArrayList();

    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    // Moves to the state the event leads to.
    public void handleLifecycleEvent(Lifecycle.Event event) {
        currentState = event.getTargetState();
    }
}
