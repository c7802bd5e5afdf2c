package unnamed;

/**
 * Stand-in for camera-pipe's open request, kept in RetryContinuation across a suspension.
 */
public final class OpenCommand extends CommandEvent {
}
