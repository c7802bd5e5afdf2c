package unnamed;

/**
 * Stand-in for where camera-pipe's device quirks (AllFlowHolder) are told of new quirk settings:
 * on the calling thread.
 */
public final class Scope {
}
