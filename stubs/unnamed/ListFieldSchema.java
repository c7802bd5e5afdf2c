package unnamed;

/** Stand-in for the protobuf-lite runtime's list-field schema (ListFieldSchema). */
public final class ListFieldSchema {
}
