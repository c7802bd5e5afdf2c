package unnamed;

/** Stand-in for a sub-message type whose own file is not in the tree: LayoutSettings names it as a field type. */
public final class SampleMessage {
}
