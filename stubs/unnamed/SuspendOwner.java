package unnamed;

/**
 * Stand-in for the owner object that ContinuationImplA's frame keeps across a suspension; its suspend
 * function is not in this tree.
 */
public final class SuspendOwner {
}
