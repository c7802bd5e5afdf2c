package unnamed;

/**
 * Stand-in for the base of Play services' FIDO CBOR values (as BooleanValue and QuotedStringValue use
 * it): values of different CBOR major types sort by type first.
 */
public abstract class EncodedValue implements Comparable {
    // The CBOR major type of this value.
    public abstract int rank();

    // The major type held in the top three bits of a CBOR initial byte.
    public static int typeRank(byte initialByte) {
        return (initialByte >> 5) & 7;
    }
}
