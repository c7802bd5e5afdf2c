package unnamed;

import java.util.Iterator;

/** A sequence of values that is walked by its iterator (kotlin's Sequence), e.g. a JSON object's keys. */
public interface KeySequence {
    Iterator iterator();
}
