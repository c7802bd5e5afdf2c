package unnamed;

/**
 * Stand-in for shaded Guava's ImmutableList sub-list: a view of length elements of parent, from
 * offset on.
 */
public final class SubList extends ImmutableListBase {
    public final ImmutableListBase parent;
    public final int offset;
    public final int length;

    public SubList(ImmutableListBase parent, int offset, int length) {
        super(0);
        this.parent = parent;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public Object get(int index) {
        Preconditions.checkElementIndex(index, length);
        return parent.get(offset + index);
    }

    @Override
    public int size() {
        return length;
    }
}
