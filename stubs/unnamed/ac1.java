package unnamed;

/**
 * Stand-in for the protobuf-lite runtime's schema helpers (SchemaUtil, an R8-renamed copy), as
 * MessageInfoRegistry reads them: the full runtime's message base and the two unknown-field schemas.
 */
public final class ac1 {
    // The full runtime's message class; null, since only the lite runtime is here.
    public static final Class a = null;
    // The unknown-field schemas of full-runtime and of lite messages.
    public static final vo1 b = new vo1();
    public static final vo1 c = new vo1();
}
