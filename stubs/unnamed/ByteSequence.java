package unnamed;

/** Stand-in for the protobuf runtime's immutable byte string (ByteString), which bytes fields hold. */
public final class ByteSequence {
    // The empty byte string that bytes fields start with.
    public static final ByteSequence EMPTY = new ByteSequence(new byte[0]);

    public final byte[] bytes;

    public ByteSequence(byte[] bytes) {
        this.bytes = bytes;
    }
}
