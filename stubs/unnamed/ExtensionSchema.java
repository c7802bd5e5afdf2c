package unnamed;

/** Stand-in for the protobuf-lite runtime's extension schema (ExtensionSchema). */
public final class ExtensionSchema {
}
