package unnamed;

import java.util.List;

/**
 * Stand-in for kotlin's ReversedList: a reversed view of items.
 */
public final class ReversibleList {
    public final List items;

    public ReversibleList(List items) {
        this.items = items;
    }

    public int size() {
        return this.items.size();
    }
}
