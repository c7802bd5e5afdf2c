package unnamed;

/** Stand-in for a sub-message type whose own file is not in the tree: ConfigDefaultMessage names it in its field layout. */
public final class ConfigEntryMessage {
}
