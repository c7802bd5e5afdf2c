package unnamed;

public final class OwnerBoundObserver extends LiveDataObserver implements ResultListener {
    public final ys0 liveData;
    public final tr0 owner;

    public OwnerBoundObserver(ys0 liveData, tr0 owner, ObserverConfig observerConfig) {
        super(liveData, observerConfig);
        this.liveData = liveData;
        this.owner = owner;
    }

    @Override
    public final void detach() {
        this.owner.g().b(this);
    }

    @Override
    public final boolean isAttachedTo(tr0 lifecycleOwner) {
        return this.owner == lifecycleOwner;
    }

    @Override
    public final void notifyEvent(tr0 lifecycleOwner, KeyType keyType) {
        tr0 owner = this.owner;
        gr0 currentState = owner.g().c;
        if (currentState == gr0.DESTROYED) {
            this.liveData.i(this.observer);
            return;
        }
        // Repeat until the state stops changing while the active flag is updated.
        gr0 previousState = null;
        while (previousState != currentState) {
            activeStateChanged(shouldBeActive());
            gr0 newState = owner.g().c;
            previousState = currentState;
            currentState = newState;
        }
    }

    @Override
    public final boolean shouldBeActive() {
        return this.owner.g().c.compareTo(gr0.STARTED) >= 0;
    }
}
