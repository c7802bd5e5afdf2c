package unnamed;

import java.nio.ByteBuffer;

/**
 * Stand-in for a library callback that JsonValidators plays (a merged lambda): takes back a buffer
 * its user is done with.
 */
public interface BufferRecycler {
    void recycle(ByteBuffer buffer, ResultCallback callback);
}
