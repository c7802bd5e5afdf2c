package unnamed;

/**
 * Stand-in for the owner of the suspend function whose frame is SelectContinuation (not in this tree):
 * resuming the frame enters run again with it as the last argument.
 */
public interface SuspendingWorker {
    Object run(Object first, int second, Object third, SelectContinuation frame);
}
