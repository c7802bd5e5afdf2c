package unnamed;

/** Stand-in for the protobuf-lite runtime's map-field schema (MapFieldSchema, an R8-renamed copy). */
public final class tu0 {
}
