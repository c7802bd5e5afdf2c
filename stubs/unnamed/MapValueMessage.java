package unnamed;

/**
 * Stand-in for the value message of FieldCodecs' string-to-message map, whose own file is not in the
 * tree: only its default instance is asked for.
 */
public final class MapValueMessage {
    private static final MapValueMessage DEFAULT_INSTANCE = new MapValueMessage();

    public static MapValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
