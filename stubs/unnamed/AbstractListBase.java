package unnamed;

import java.util.AbstractList;

/**
 * Stand-in for kotlin's AbstractList: a read-only list whose size comes from getSize().
 */
public abstract class AbstractListBase extends AbstractList {
    // The copies pass 0; the list keeps nothing of its own.
    public AbstractListBase(int unused) {
    }

    public abstract int getSize();

    @Override
    public final int size() {
        return getSize();
    }
}
