package unnamed;

/**
 * Two values read together (kotlin's Pair under the name ModelStore uses): the active and previous
 * release ids of its pointer file.
 */
public final class ValuePair {
    public final Object first;
    public final Object second;

    public ValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
