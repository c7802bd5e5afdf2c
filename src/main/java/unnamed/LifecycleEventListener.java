/*
 * Lifecycle observer that receives each state-change event together with its source.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

public interface LifecycleEventListener extends LifecycleObserver {
    void onStateChanged(LifecycleSource owner, Lifecycle.Event event);
}
