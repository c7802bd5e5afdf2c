package unnamed;

public abstract class ChannelBuilder {
  // Bits of mask select the defaults for context, capacity and overflow policy.
  public static EventFlow buffered(FusibleEventFlow recv,
      FlowContext replacement, int capacity,
      OverflowPolicy onBufferOverflow, int mask) {
    CoroutineContext context = replacement;

    if ((mask & 1) != 0) {
      context = EmptyCoroutineContext.INSTANCE;
    }

    int resolvedCapacity = capacity;
    if ((mask & 2) != 0) {
      resolvedCapacity = -3;
    }

    OverflowPolicy overflow = onBufferOverflow;
    if ((mask & 4) != 0) {
      overflow = OverflowPolicy.SUSPEND;
    }

    return recv.fuse(context, resolvedCapacity, overflow);
  }
}
