package unnamed;

/** Stand-in for the protobuf-lite runtime's new-instance schemas (NewInstanceSchemas, an R8-renamed copy). */
public final class ty0 {
    // For full-runtime and for lite messages.
    public static final sy0 a = new sy0();
    public static final sy0 b = new sy0();
}
