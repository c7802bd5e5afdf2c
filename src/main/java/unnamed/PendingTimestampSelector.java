package unnamed;

public final class PendingTimestampSelector extends CollectorSlot {
  // A negative value means the slot is free.
  public long pendingTimestamp;
  public SuspendedCall pendingCallback;

  @Override
  public boolean allocate(SlotAllocator owner) {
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
  public PendingResume[] free(SlotAllocator owner) {
    SlotFlow pageColumn = (SlotFlow) owner;

    long recordIndex = pendingTimestamp;
    pendingTimestamp = -1L;
    pendingCallback = null;

    return pageColumn.releaseIndex(recordIndex);
  }
}
