package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Passes bytes through to out until limit bytes were written; a write that would pass the limit
 * fails with "Failed requirement." and writes nothing.
 */
public final class LimitedOutputStream extends FilterOutputStream {
    public final long limit;
    public long written;

    public LimitedOutputStream(OutputStream out, long limit) {
        super(out);
        this.limit = limit;
    }

    @Override
    public void write(int b) throws IOException {
        reserve(1);
        out.write(b);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        reserve(len);
        out.write(b, off, len);
    }

    private void reserve(int count) {
        if (written + count > limit) {
            Require.fail("Failed requirement.");
        }
        written += count;
    }
}
