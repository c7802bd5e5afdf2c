package unnamed;

import java.io.FilterOutputStream;
import java.io.OutputStream;

/**
 * Stand-in for exifinterface's ByteOrderedDataOutputStream (its minified name): an output stream
 * that IoUtils copies to.
 */
public class ag extends FilterOutputStream {
    public ag(OutputStream out) {
        super(out);
    }
}
