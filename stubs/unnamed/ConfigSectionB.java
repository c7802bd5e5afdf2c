package unnamed;

/** Stand-in for a sub-message type whose own file is not in the tree: ConfigProto names it as a field type. */
public final class ConfigSectionB {
}
