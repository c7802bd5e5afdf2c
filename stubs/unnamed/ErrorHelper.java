package unnamed;

/** Stand-in for the protobuf-lite runtime's throw helpers that MessageInfoRegistry calls. */
public final class ErrorHelper {
    // A message class that the runtime can't handle.
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    // A message info of a kind that the runtime doesn't build schemas for.
    public static void unsupported() {
        throw new UnsupportedOperationException();
    }
}
