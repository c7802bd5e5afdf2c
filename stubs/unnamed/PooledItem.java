package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Stand-in for kotlinx's AbstractSharedFlowSlot: a collector's slot in an ObjectPool (a shared flow's
 * collectors).
 */
public abstract class PooledItem {
    // Takes this slot for a new collector; false when it is in use.
    public abstract boolean tryAcquire(ObjectPool owner);

    // Frees this slot; returns the continuations to resume now that it is free.
    public abstract Continuation[] detach(ObjectPool owner);
}
