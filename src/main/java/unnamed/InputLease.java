/*
 * Holds an input stream, a fixed count and a mutable offset that starts at 0; equals, hashCode and
 * toString cover all three.
 */
package unnamed;

import java.io.FileInputStream;

public final class InputLease {
    public final FileInputStream input;
    public final long count;
    /**
     * Offset can change and is part of equals and hashCode, so changing it while the lease is a
     * hash key or set member leaves it unfindable.
     */
    public long offset;

    public InputLease(FileInputStream input, long count) {
        this.input = input;
        this.count = count;
        this.offset = 0L;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof InputLease)) {
            return false;
        } else {
            InputLease lease = (InputLease) other;
            if (!Equality.areEqual(this.input, lease.input)) {
                return false;
            } else if (this.count != lease.count) {
                return false;
            } else {
                return this.offset == lease.offset;
            }
        }
    }

    public int hashCode() {
        int inputHash = this.input.hashCode();
        // Combines the stream's hash, then count, then offset.
        return StringFormatter.mixLongHash(this.count, inputHash * 31, 31) + Long.hashCode(this.offset);
    }

    public String toString() {
        return "Lease(input=" + this.input + ", count=" + this.count + ", offset=" + this.offset + ')';
    }
}
