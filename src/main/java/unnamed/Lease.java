/*
 * Holds an input stream together with a fixed count and a mutable offset that starts at zero, with
 * value equality over all three.
 */
package unnamed;

import java.io.FileInputStream;

public final class Lease {
    public final FileInputStream input;
    public final long count;
    public long offset;

    public Lease(FileInputStream input, long count) {
        this.input = input;
        this.count = count;
        this.offset = 0L;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Lease)) return false;
        Lease that = (Lease) other;
        if (!Equality.areEqual(
                input,
                that.input)) return false;
        if (count != that.count) return false;
        return offset == that.offset;
    }

    /**
     * Offset takes part in equals and hashCode, so changing it after a lease is placed in a
     * hash-based collection changes its hash.
     */
    @Override
    public final int hashCode() {
        int hashCode =
                input.hashCode() * 31;
        hashCode = StringFormatter.mixLongHash(count, hashCode, 31);
        return Long.hashCode(offset) + hashCode;
    }

    @Override
    public final String toString() {
        long offset = this.offset;
        return "Lease(input=" + input + ", count=" + count + ", offset=" + offset + ")";
    }
}
