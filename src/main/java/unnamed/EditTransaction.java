package unnamed;

/**
 * One name for two roles: the completer of a Firebase scheduled future that the delegating
 * scheduler's runnables carry (DispatchRunnable, DispatchedTask), and the Flutter messenger that the
 * app's channel controllers are made with.
 */
public interface EditTransaction extends BinaryMessenger {
}
