package unnamed;

/**
 * A range of ints from first to last, both included, by step (kotlin's IntRange) as the app and the
 * library copies use it. EMPTY holds no value.
 */
public final class IndexRange {
    public static final IndexRange EMPTY = new IndexRange(1, 0, 1);
    public final int first;
    public final int last;
    public final int step;

    public IndexRange(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    // Walks the range from first to last (kotlin's IntProgression.iterator()).
    public java.util.Iterator iterator() {
        return new IndexRangeIterator(first, last, step);
    }
}
