package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for kotlinx's BufferedChannel as its copies use it: the handler of elements that were sent but
 * never delivered, and closing.
 */
public class BufferedChannel {
    // Called with an element that was sent but never delivered.
    public final Function1 handler;
    // The cause the channel was closed with; null for a plain close.
    public Throwable closeCause;
    public boolean closed;

    public BufferedChannel(Function1 handler) {
        this.handler = handler;
    }

    // Closes the channel; cancel tells a cancellation from a close. False when it was closed already.
    public final synchronized boolean closeWith(Throwable cause, boolean cancel) {
        if (this.closed) {
            return false;
        }
        this.closed = true;
        this.closeCause = cause;
        return true;
    }
}
