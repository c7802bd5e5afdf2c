package unnamed;

/**
 * Stand-in for protobuf-lite's ByteArrayCopier as JsonValidators plays it: a copy of count bytes of
 * src from offset.
 */
public interface ByteTransform {
    byte[] slice(byte[] src, int offset, int count);
}
