package unnamed;

/** Stand-in for the protobuf-lite runtime's new-instance schemas (NewInstanceSchemas). */
public final class NewInstanceSchemas {
    // For full-runtime and for lite messages.
    public static final NewInstanceSchema FULL_SCHEMA = new NewInstanceSchema();
    public static final NewInstanceSchema LITE_SCHEMA = new NewInstanceSchema();
}
