package unnamed;

/** Stand-in for the protobuf-lite runtime's extension schemas (ExtensionSchemas). */
public final class ExtensionSchemas {
    // The lite runtime's extension schema.
    public static final ExtensionSchema LITE_SCHEMA = new ExtensionSchema();
    // The full runtime's extension schema; null, since only the lite runtime is here.
    public static final ExtensionSchema FULL_SCHEMA = null;
}
