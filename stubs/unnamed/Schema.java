package unnamed;

/** Stand-in for the protobuf-lite runtime's per-class message schema (Schema). */
public interface Schema {
}
