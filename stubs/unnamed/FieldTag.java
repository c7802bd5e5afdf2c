package unnamed;

/**
 * Stand-in for an ML Kit logging copy's @Protobuf annotation value (the AtProtobuf result): a
 * field's tag number.
 */
public final class FieldTag {
    public final int tag;

    public FieldTag(int tag) {
        this.tag = tag;
    }
}
