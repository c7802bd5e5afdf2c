package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

public interface ResultListener extends LifecycleObserver {
    /**
     * Receives the owner together with the event being reported.
     */
    void notifyEvent(LifecycleSource owner, Lifecycle.Event event);
}
