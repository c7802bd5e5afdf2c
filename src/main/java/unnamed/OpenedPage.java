package unnamed;

/**
 * A pair of values (kotlin's Pair) as the app and the library copies use it: MapsKt builds map entries
 * from key and value, the coroutine copies keep a saved context with its value, and the delimiter finder
 * of ItemList returns a match's index and length.
 */
public final class OpenedPage {
    public final Object key;
    public final Object value;

    public OpenedPage(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
