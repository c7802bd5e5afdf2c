package unnamed;

import java.util.ArrayList;

/**
 * Stand-in for androidx.lifecycle's LiveData as OwnerBoundObserver calls it: i removes an observer
 * (removeObserver under its minified name).
 */
public class ys0 {
    public final ArrayList observers = new ArrayList();

    public void i(ObserverConfig observer) {
        observers.remove(observer);
    }
}
