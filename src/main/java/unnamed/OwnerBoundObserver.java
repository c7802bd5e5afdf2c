/*
 * Ties a LiveData observer to a lifecycle owner. The observer counts as active only while the
 * owner is at least STARTED, and it is removed from the LiveData once the owner is destroyed. Each
 * lifecycle event re-reads the owner's state and passes shouldBeActive to activeStateChanged.
 * detach unregisters this listener from the owner's lifecycle.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

public final class OwnerBoundObserver extends LiveDataObserver implements LifecycleEventListener {
    public final LiveData liveData;
    public final LifecycleSource owner;

    public OwnerBoundObserver(LiveData liveData, LifecycleSource owner, Observer observer) {
        super(liveData, observer);
        this.liveData = liveData;
        this.owner = owner;
    }

    @Override
    public final void detach() {
        this.owner.getLifecycle().removeObserver(this);
    }

    @Override
    public final boolean isAttachedTo(LifecycleSource lifecycleOwner) {
        return this.owner == lifecycleOwner;
    }

    @Override
    public final void onStateChanged(LifecycleSource lifecycleOwner, Lifecycle.Event event) {
        LifecycleSource owner = this.owner;
        Lifecycle.State currentState = owner.getLifecycle().currentState;
        // Once the owner is destroyed, the observer is dropped from the LiveData instead of being
        // updated.
        if (currentState == Lifecycle.State.DESTROYED) {
            this.liveData.removeObserver(this.observer);
            return;
        }
        // Repeat until the state stops changing while the active flag is updated.
        Lifecycle.State previousState = null;
        // previousState starts as null, so at least one update always runs. A state change seen
        // after an update triggers another pass with the new state.
        while (previousState != currentState) {
            activeStateChanged(shouldBeActive());
            Lifecycle.State newState = owner.getLifecycle().currentState;
            previousState = currentState;
            currentState = newState;
        }
    }

    @Override
    public final boolean shouldBeActive() {
        // STARTED and RESUMED both compare at or above STARTED, so either state counts as active.
        return this.owner.getLifecycle().currentState.compareTo(Lifecycle.State.STARTED) >= 0;
    }
}
