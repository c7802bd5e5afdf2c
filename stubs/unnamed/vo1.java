package unnamed;

/** Stand-in for the protobuf-lite runtime's unknown-field schema (UnknownFieldSchema, an R8-renamed copy). */
public final class vo1 {
}
