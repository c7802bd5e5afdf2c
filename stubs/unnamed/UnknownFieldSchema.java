package unnamed;

/** Stand-in for the protobuf-lite runtime's unknown-field schema (UnknownFieldSchema). */
public final class UnknownFieldSchema {
}
