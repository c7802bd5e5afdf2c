package unnamed;

/**
 * Stand-in for where camera-pipe's device quirks (DeviceQuirks) are told of new quirk settings:
 * on the calling thread.
 */
public final class Scope {
}
