package unnamed;

import java.io.FilterOutputStream;
import java.io.OutputStream;

/**
 * Stand-in for exifinterface's ByteOrderedDataOutputStream: an output stream
 * that IoUtils copies to.
 */
public class ByteOrderedDataOutputStream extends FilterOutputStream {
    public ByteOrderedDataOutputStream(OutputStream out) {
        super(out);
    }
}
