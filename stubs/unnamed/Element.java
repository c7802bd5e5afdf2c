package unnamed;

/**
 * Stand-in for the element type of kotlinx's ResizableAtomicArray (in the library, the scheduler's worker
 * threads). No members.
 */
public interface Element {
}
