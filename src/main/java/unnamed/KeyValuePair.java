package unnamed;

/**
 * A pair of values (kotlin's Pair) as the app and the library copies use it: MapsKt builds map entries
 * from key and value, the coroutine copies keep a saved context with its value, and the delimiter finder
 * of DelimitedRangesSequence returns a match's index and length.
 */
public final class KeyValuePair {
    public final Object key;
    public final Object value;

    public KeyValuePair(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    // Equal when both parts are (kotlin's Pair is a data class): the vendor-mode and photo stores
    // compare their binding with a pair built from the request.
    @Override
    public boolean equals(Object other) {
        return other instanceof KeyValuePair pair && Equality.areEqual(key, pair.key) && Equality.areEqual(value, pair.value);
    }

    @Override
    public int hashCode() {
        return (key == null ? 0 : key.hashCode()) * 31 + (value == null ? 0 : value.hashCode());
    }
}
