package unnamed;

/** Stand-in for the protobuf-lite runtime's null check (Internal.checkNotNull). */
public final class Internal {
    // Throws if the value is null, naming it.
    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
    }
}
