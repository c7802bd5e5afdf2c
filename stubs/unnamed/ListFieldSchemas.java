package unnamed;

/** Stand-in for the protobuf-lite runtime's list-field schemas (ListFieldSchemas). */
public final class ListFieldSchemas {
    // For full-runtime and for lite messages.
    public static final ListFieldSchema FULL_SCHEMA = new ListFieldSchema();
    public static final ListFieldSchema LITE_SCHEMA = new ListFieldSchema();
}
