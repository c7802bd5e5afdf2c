package unnamed;

import java.util.AbstractList;

/**
 * Stand-in for the protobuf-lite runtime's base of its repeated-field lists: a list that can be
 * frozen, after which every change throws.
 */
public abstract class AbstractGuardedList extends AbstractList {
    // Whether the list may still change.
    public boolean mutable;

    // Throws if the list is frozen.
    public final void checkMutable() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }
}
