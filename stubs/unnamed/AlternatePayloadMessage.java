package unnamed;

/** Stand-in for a sub-message type whose own file is not in the tree: ProtoMessageB2 names it in its field layout. */
public final class AlternatePayloadMessage {
}
