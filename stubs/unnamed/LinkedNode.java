package unnamed;

/**
 * Stand-in for arch-core's SafeIterableMap.Entry: one node of the list, with its neighbours.
 */
public final class LinkedNode {
    public LinkedNode predecessor;
    public LinkedNode successor;
}
