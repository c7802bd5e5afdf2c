package unnamed;

/**
 * Stand-in for the base of Play services' FIDO CBOR values (as BooleanValue uses it): values of
 * different CBOR major types sort by type first.
 */
public abstract class TypedValue implements Comparable {
    // The CBOR major type of this value.
    public abstract int typeTag();

    // The major type held in the top three bits of a CBOR initial byte.
    public static int typeCode(byte initialByte) {
        return (initialByte >> 5) & 7;
    }
}
