package unnamed;

/** Stand-in for the protobuf-lite runtime's new-instance schema (NewInstanceSchema). */
public final class NewInstanceSchema {
}
