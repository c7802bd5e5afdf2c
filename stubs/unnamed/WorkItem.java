package unnamed;

/**
 * Stand-in for the item that SelectContinuation's frame keeps across a suspension; its suspend function
 * is not in this tree.
 */
public final class WorkItem {
}
