package unnamed;

/** Stand-in for the protobuf-lite runtime's new-instance schema (NewInstanceSchema, an R8-renamed copy). */
public final class sy0 {
}
