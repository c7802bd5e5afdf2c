package unnamed;

/**
 * Stand-in for kotlin's DelimitedRangesSequence: the input, the most ranges to yield (0: no limit) and
 * the finder of the next delimiter.
 */
public final class DelimitedRangesSequence {
    public final CharSequence input;
    public final int limit;
    public final Finder finder;

    public DelimitedRangesSequence(CharSequence input, int limit, Finder finder) {
        this.input = input;
        this.limit = limit;
        this.finder = finder;
    }

    /** Finds the next delimiter at or after startIndex: a KeyValuePair of its index and length, or null. */
    public interface Finder {
        Object find(CharSequence input, int startIndex);
    }
}
