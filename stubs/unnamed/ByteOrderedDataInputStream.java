package unnamed;

import java.io.DataInputStream;
import java.io.InputStream;

/**
 * Stand-in for exifinterface's ByteOrderedDataInputStream: a data input stream
 * that IoUtils copies from.
 */
public class ByteOrderedDataInputStream extends DataInputStream {
    public ByteOrderedDataInputStream(InputStream in) {
        super(in);
    }
}
