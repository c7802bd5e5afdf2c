/*
 * Resolves the arguments for fusing an event flow and passes them to the flow's fuse. Each set bit
 * in mask swaps one caller value for a default: bit 1 gives the empty context, bit 2 gives
 * capacity -3, and bit 4 gives SUSPEND.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

public abstract class ChannelBuilder {
  // Bits of mask select the defaults for context, capacity and overflow policy.
  public static Flow buffered(FusibleEventFlow recv,
      CoroutineContext replacement, int capacity,
      BufferOverflow onBufferOverflow, int mask) {
    CoroutineContext context = replacement;

    if ((mask & 1) != 0) {
      context = EmptyCoroutineContext.INSTANCE;
    }

    int resolvedCapacity = capacity;
    if ((mask & 2) != 0) {
      resolvedCapacity = -3;
    }

    BufferOverflow overflow = onBufferOverflow;
    if ((mask & 4) != 0) {
      overflow = BufferOverflow.SUSPEND;
    }

    // Example: mask 6 keeps replacement and fuses with capacity -3 and SUSPEND.
    return recv.fuse(context, resolvedCapacity, overflow);
  }
}
