package unnamed;

/** Stand-in for a sub-message type whose own file is not in the tree: TextSettings names it as a field type. */
public final class TextStyle {
}
