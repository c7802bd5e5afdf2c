package unnamed;

/** Stand-in for a sub-message type whose own file is not in the tree: ProtoMessageC and ProtoMessageThree name it as a field type. */
public final class NestedMessage {
}
