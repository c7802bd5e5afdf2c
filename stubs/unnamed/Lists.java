package unnamed;

/**
 * Stand-in for shaded Guava's empty ImmutableList: the one shared list with no elements.
 */
public final class Lists extends ImmutableListBase {
    public static final Lists EMPTY = new Lists();

    public Lists() {
        super(0);
    }

    @Override
    public Object get(int index) {
        Preconditions.checkElementIndex(index, 0);
        return null;
    }

    @Override
    public int size() {
        return 0;
    }
}
