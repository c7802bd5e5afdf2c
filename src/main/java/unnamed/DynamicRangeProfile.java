/*
 * Immutable wrapper around one long whose equality, hash and text all come from that value alone;
 * value 10, for example, prints as DynamicRangeProfile(value=10).
 */
package unnamed;

public final class DynamicRangeProfile {
    public final long value;

    public DynamicRangeProfile(long value) {
        this.value = value;
    }

    public static String describe(long value) {
        return "DynamicRangeProfile(value=" + value + ")";
    }

    @Override
    public final boolean equals(Object other) {
        // Equal only to another DynamicRangeProfile holding the same value; null or any other
        // type, including a bare Long, gives false.
        if (other instanceof DynamicRangeProfile) {
            long otherValue = ((DynamicRangeProfile) other).value;
            return this.value == otherValue;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return describe(this.value);
    }
}
