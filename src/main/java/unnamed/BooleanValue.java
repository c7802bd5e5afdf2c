/*
 * Boolean member of the EncodedValue family, ordered first by type rank against other encoded
 * values and then with false before true.
 */
package unnamed;

import java.util.Arrays;

public final class BooleanValue extends EncodedValue {
    public final boolean value;

    public BooleanValue(boolean value) {
        this.value = value;
    }

    @Override
    public final int rank() {
        // Every BooleanValue shares this one rank from a fixed type byte, and compareTo and
        // hashCode reuse the same value.
        return EncodedValue.typeRank((byte) -32);
    }

    @Override
    public final int compareTo(Object obj) {
        EncodedValue other = (EncodedValue) obj;
        int otherRank = other.rank();
        int rank = EncodedValue.typeRank((byte) -32);
        // Values of different kinds order by rank difference alone; only an equal rank reaches the
        // cast below, which treats it as another BooleanValue.
        if (rank != otherRank) {
            return rank - other.rank();
        }
        // False maps to 20 and true to 21, so the result is -1, 0 or 1; false against true gives
        // 20 - 21 = -1.
        BooleanValue otherBoolean = (BooleanValue) other;
        // false sorts before true
        return (true != this.value ? 20 : 21) - (true != otherBoolean.value ? 20 : 21);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        Class cls = obj.getClass();
        Class<BooleanValue> ownClass = BooleanValue.class;
        // Only an object of exactly this class can be equal; any other class returns false.
        if (ownClass != cls) {
            return false;
        }
        BooleanValue other = (BooleanValue) obj;
        return this.value == other.value;
    }

    @Override
    public final int hashCode() {
        Integer tag = Integer.valueOf(EncodedValue.typeRank((byte) -32));
        Object[] parts = new Object[]{tag, Boolean.valueOf(this.value)};
        // The rank tag is hashed together with the value, so equal values hash alike.
        return Arrays.hashCode(parts);
    }

    @Override
    public final String toString() {
        return Boolean.toString(this.value);
    }
}
