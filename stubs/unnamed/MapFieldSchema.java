package unnamed;

/** Stand-in for the protobuf-lite runtime's map-field schema (MapFieldSchema). */
public final class MapFieldSchema {
}
