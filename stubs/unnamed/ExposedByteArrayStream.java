package unnamed;

import java.io.ByteArrayOutputStream;

/**
 * Stand-in for kotlin's ExposingBufferByteArrayOutputStream: a ByteArrayOutputStream that lends out its
 * buffer, so readBytes can copy from it without another copy.
 */
public final class ExposedByteArrayStream extends ByteArrayOutputStream {
    public ExposedByteArrayStream(int size) {
        super(size);
    }

    public byte[] getBuffer() {
        return this.buf;
    }
}
