package unnamed;

/**
 * Stand-in for the owner of the suspend function whose frame is ContinuationImplB (not in this tree):
 * resuming the frame enters the function again with it.
 */
public interface SuspendNode {
    Object resumeNode(ContinuationImplB frame);
}
