package unnamed;

/** Stand-in for the protobuf-lite runtime's extension schemas (ExtensionSchemas, an R8-renamed copy). */
public final class i80 {
    // The lite runtime's extension schema.
    public static final h80 a = new h80();
    // The full runtime's extension schema; null, since only the lite runtime is here.
    public static final h80 b = null;
}
