package unnamed;

/** Stand-in for the protobuf-lite runtime's map-field schemas (MapFieldSchemas, an R8-renamed copy). */
public final class uu0 {
    // For full-runtime and for lite messages.
    public static final tu0 a = new tu0();
    public static final tu0 b = new tu0();
}
