package unnamed;

/** Stand-in for the protobuf-lite runtime's per-class message schema (Schema, an R8-renamed copy). */
public interface xb1 {
}
