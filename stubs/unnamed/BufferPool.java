package unnamed;

import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Stand-in for a library's pool of reusable byte buffers: released buffers are kept for reuse.
 */
public final class BufferPool {
    public static final ConcurrentLinkedQueue<ByteBuffer> buffers = new ConcurrentLinkedQueue<>();

    public static void release(ByteBuffer buffer) {
        buffer.clear();
        buffers.offer(buffer);
    }
}
