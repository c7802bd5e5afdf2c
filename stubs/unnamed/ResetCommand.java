package unnamed;

/**
 * Stand-in for the camera-pipe request kept in IteratorContinuation across a suspension.
 */
public final class ResetCommand extends CommandEvent {
}
