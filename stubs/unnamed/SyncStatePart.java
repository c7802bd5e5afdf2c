package unnamed;

/** Stand-in for a sub-message type whose own file is not in the tree: SyncStateMessage names it as a field type. */
public final class SyncStatePart {
}
