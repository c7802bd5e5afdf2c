package unnamed;

import java.util.AbstractCollection;

/**
 * Stand-in for shaded Guava's ImmutableCollection: a read-only collection that can copy its
 * elements into an array. The constructor's int is the R8-merged class's kind.
 */
public abstract class BaseList extends AbstractCollection {
    public final int kind;

    public BaseList(int kind) {
        this.kind = kind;
    }

    // Copies the elements to the front of array and returns how many it copied.
    public abstract int copyTo(Object[] array);
}
