package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;

/**
 * Stand-in for kotlinx's SubscriptionCountStateFlow: the number of a shared flow's collectors, set once
 * by init and then changed by emitted deltas.
 */
public final class SubscriptionCountStateFlow {
    public final int replay;
    public final int bufferCapacity;
    public final BufferOverflow onBufferOverflow;
    public int value;

    public SubscriptionCountStateFlow(int replay, int bufferCapacity, BufferOverflow onBufferOverflow) {
        this.replay = replay;
        this.bufferCapacity = bufferCapacity;
        this.onBufferOverflow = onBufferOverflow;
    }

    public final synchronized void init(int value) {
        this.value = value;
    }

    public final synchronized void emit(int delta) {
        this.value += delta;
    }
}
