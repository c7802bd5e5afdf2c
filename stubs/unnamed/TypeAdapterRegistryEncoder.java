package unnamed;

/**
 * Stand-in for datatransport's ProtoEncoderDoNotUse encoder, registered in TypeAdapterRegistry. It
 * writes nothing.
 */
public final class TypeAdapterRegistryEncoder implements ObjectEncoder {
    public static final TypeAdapterRegistryEncoder INSTANCE = new TypeAdapterRegistryEncoder();
}
