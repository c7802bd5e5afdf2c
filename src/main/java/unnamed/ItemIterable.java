/*
 * Iterable view over a DelimitedRangesSequence; each iterator() call builds a fresh
 * RegexRangeIterator, so it can be iterated repeatedly.
 */
package unnamed;

import java.util.Iterator;

public final class ItemIterable implements Iterable, ItemSource {
    public final DelimitedRangesSequence items;

    public ItemIterable(DelimitedRangesSequence items) {
        this.items = items;
    }

    @Override
    public final Iterator iterator() {
        return new RegexRangeIterator(items);
    }
}
