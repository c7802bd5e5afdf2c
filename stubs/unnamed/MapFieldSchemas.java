package unnamed;

/** Stand-in for the protobuf-lite runtime's map-field schemas (MapFieldSchemas). */
public final class MapFieldSchemas {
    // For full-runtime and for lite messages.
    public static final MapFieldSchema FULL_SCHEMA = new MapFieldSchema();
    public static final MapFieldSchema LITE_SCHEMA = new MapFieldSchema();
}
