package unnamed;

/**
 * Stand-in for the protobuf-lite runtime's schema helpers (SchemaUtil), as MessageInfoRegistry
 * reads them: the full runtime's message base and the two unknown-field schemas.
 */
public final class SchemaUtil {
    // The full runtime's message class; null, since only the lite runtime is here.
    public static final Class GENERATED_MESSAGE_CLASS = null;
    // The unknown-field schemas of full-runtime and of lite messages.
    public static final UnknownFieldSchema UNKNOWN_FIELD_SET_FULL_SCHEMA = new UnknownFieldSchema();
    public static final UnknownFieldSchema UNKNOWN_FIELD_SET_LITE_SCHEMA = new UnknownFieldSchema();
}
