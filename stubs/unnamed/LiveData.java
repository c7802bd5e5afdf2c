package unnamed;

import java.util.ArrayList;

/**
 * Stand-in for androidx.lifecycle's LiveData as OwnerBoundObserver calls it: it can remove an observer.
 */
public class LiveData {
    public final ArrayList observers = new ArrayList();

    public void removeObserver(ObserverConfig observer) {
        observers.remove(observer);
    }
}
