package unnamed;

/**
 * Stand-in for arch-core's SafeIterableMap as its iterators read it: first is the oldest node.
 */
public final class LinkedNodeList {
    public LinkedNode first;
}
