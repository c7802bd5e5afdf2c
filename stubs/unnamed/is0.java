package unnamed;

/** Stand-in for the protobuf-lite runtime's list-field schemas (ListFieldSchemas, an R8-renamed copy). */
public final class is0 {
    // For full-runtime and for lite messages.
    public static final hs0 a = new hs0();
    public static final hs0 b = new hs0();
}
