package unnamed;

import kotlin.coroutines.Continuation;

public final class PendingTimestampSelector extends PooledItem {
  // A negative value means the slot is free.
  public long pendingTimestamp;
  public PendingContinuation pendingCallback;

  @Override
  public boolean tryAcquire(ObjectPool owner) {
    SlotFlow column = (SlotFlow) owner;
    if (pendingTimestamp >= 0L) {
      return false;
    }

    long timestamp = column.nextIndex;
    if (timestamp < column.minIndex) {
      column.minIndex = timestamp;
    }
    pendingTimestamp = timestamp;
    return true;
  }

  @Override
  public Continuation[] detach(ObjectPool owner) {
    SlotFlow pageColumn = (SlotFlow) owner;

    long recordIndex = pendingTimestamp;
    pendingTimestamp = -1L;
    pendingCallback = null;

    return pageColumn.releaseIndex(recordIndex);
  }
}
