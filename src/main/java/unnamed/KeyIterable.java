package unnamed;

import java.util.Iterator;

/**
 * The sequence over an iterator that already exists (kotlin's Iterator.asSequence), as built from a
 * JSON object's keys(). It can be walked once: the iterator is handed out as it is.
 */
public final class KeyIterable implements KeySequence, Iterable {
    public final Iterator source;

    public KeyIterable(Iterator source) {
        this.source = source;
    }

    @Override
    public Iterator iterator() {
        return source;
    }
}
