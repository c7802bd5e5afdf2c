package unnamed;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

/**
 * Stand-in for androidx.lifecycle's LiveData as OwnerBoundObserver calls it: it can remove an observer.
 */
public class LiveData {
    public final ArrayList observers = new ArrayList();

    public void removeObserver(Observer observer) {
        observers.remove(observer);
    }
}
