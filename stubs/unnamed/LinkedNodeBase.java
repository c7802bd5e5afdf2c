package unnamed;

/**
 * Stand-in for arch-core's SafeIterableMap.SupportRemove: told before a node is removed, so an
 * iterator can step past it.
 */
public abstract class LinkedNodeBase {
    public abstract void onNodeRemoved(LinkedNode node);
}
