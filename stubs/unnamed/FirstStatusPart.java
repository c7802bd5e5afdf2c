package unnamed;

/** Stand-in for a sub-message type whose own file is not in the tree: StatusMessage names it as a field type. */
public final class FirstStatusPart {
}
