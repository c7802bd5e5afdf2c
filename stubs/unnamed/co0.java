package unnamed;

/** Stand-in for the protobuf-lite runtime's null check (Internal.checkNotNull, an R8-renamed copy). */
public final class co0 {
    // Throws if the value is null, naming it.
    public static void a(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
    }
}
