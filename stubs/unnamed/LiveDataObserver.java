package unnamed;

import androidx.lifecycle.Observer;

/**
 * Stand-in for LiveData's ObserverWrapper: one observer of a LiveData, active or not, that may be
 * tied to a lifecycle owner.
 */
public abstract class LiveDataObserver {
    public final LiveData liveData;
    public final Observer observer;
    public boolean active;

    public LiveDataObserver(LiveData liveData, Observer observer) {
        this.liveData = liveData;
        this.observer = observer;
    }

    public abstract boolean shouldBeActive();

    public boolean isAttachedTo(LifecycleSource owner) {
        return false;
    }

    public void detach() {
    }

    // Records whether the observer is now active.
    public void activeStateChanged(boolean newActive) {
        active = newActive;
    }
}
