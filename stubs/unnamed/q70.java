package unnamed;

import java.io.DataInputStream;
import java.io.InputStream;

/**
 * Stand-in for exifinterface's ByteOrderedDataInputStream (its minified name): a data input stream
 * that IoUtils copies from.
 */
public class q70 extends DataInputStream {
    public q70(InputStream in) {
        super(in);
    }
}
