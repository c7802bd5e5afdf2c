package unnamed;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/** The sequence helpers of kotlin's sequences package that the app calls on a JSON object's keys(). */
public final class KeyCollections {
    private KeyCollections() {
    }

    // kotlin's Iterator.asSequence: walked once, by the iterator as it is.
    public static KeySequence asSequence(Iterator iterator) {
        return new KeyIterable(iterator);
    }

    // kotlin's Sequence.toSet: the distinct values in their first-seen order.
    public static Set toSet(KeySequence sequence) {
        LinkedHashSet set = new LinkedHashSet();
        for (Iterator iterator = sequence.iterator(); iterator.hasNext(); ) {
            set.add(iterator.next());
        }
        return set;
    }
}
