package unnamed;

/** Stand-in for the protobuf-lite runtime's extension schema (ExtensionSchema, an R8-renamed copy). */
public final class h80 {
}
