package unnamed;

import java.util.AbstractSet;

/**
 * Stand-in for shaded Guava's ImmutableSet: a read-only set that can copy its elements into an
 * array. The constructor's int is the R8-merged class's kind.
 */
public abstract class CompactSet extends AbstractSet {
    public final int kind;

    public CompactSet(int kind) {
        this.kind = kind;
    }

    // Copies the elements to the front of dst and returns how many it copied.
    public abstract int copyInto(Object[] dst);
}
