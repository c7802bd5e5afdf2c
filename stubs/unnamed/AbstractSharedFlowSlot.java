package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Stand-in for kotlinx's AbstractSharedFlowSlot: a collector's slot in an AbstractSharedFlow (a shared
 * flow's collectors).
 */
public abstract class AbstractSharedFlowSlot {
    // Takes this slot for a new collector; false when it is in use.
    public abstract boolean tryAcquire(AbstractSharedFlow owner);

    // Frees this slot; returns the continuations to resume now that it is free.
    public abstract Continuation[] detach(AbstractSharedFlow owner);
}
