package unnamed;

/** Stand-in for the protobuf-lite runtime's list-field schema (ListFieldSchema, an R8-renamed copy). */
public final class hs0 {
}
