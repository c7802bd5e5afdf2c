package unnamed;

/**
 * Stand-in for kotlinx's CancelHandler: told when a cancellable continuation is cancelled.
 */
public interface CancelListener {
    void onCancelled(Throwable cause);
}
