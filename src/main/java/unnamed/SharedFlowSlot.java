/*
 * Tracks one collector's position in a SharedFlowImpl: tryAcquire claims a free slot at the flow's
 * nextIndex, and detach frees the slot and gives that index back to the flow.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SharedFlowSlot extends AbstractSharedFlowSlot {
  // A negative value means the slot is free.
  public long pendingTimestamp;
  public PendingContinuation pendingCallback;

  @Override
  public boolean tryAcquire(AbstractSharedFlow owner) {
    SharedFlowImpl flow = (SharedFlowImpl) owner;
    if (pendingTimestamp >= 0L) {
      return false;
    }

    long timestamp = flow.nextIndex;
    if (timestamp < flow.minIndex) {
      flow.minIndex = timestamp;
    }
    pendingTimestamp = timestamp;
    return true;
  }

  @Override
  public Continuation[] detach(AbstractSharedFlow owner) {
    SharedFlowImpl pageColumn = (SharedFlowImpl) owner;

    // The index is read before the reset, because releaseIndex must get the slot's old index.
    long recordIndex = pendingTimestamp;
    pendingTimestamp = -1L;
    pendingCallback = null;

    return pageColumn.releaseIndex(recordIndex);
  }
}
