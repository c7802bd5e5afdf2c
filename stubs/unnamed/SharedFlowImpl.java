package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Stand-in for kotlinx's SharedFlowImpl as its collector slots (SharedFlowSlot) read it: the
 * index of the next value, the smallest index a collector still needs, and releasing a collector's index.
 */
public abstract class SharedFlowImpl extends AbstractSharedFlow {
    public long nextIndex;
    public long minIndex;

    // A collector at index went away; returns the emitters that may resume. The stand-in keeps no
    // suspended emitters.
    public Continuation[] releaseIndex(long index) {
        return new Continuation[0];
    }
}
