package unnamed;

/**
 * Stand-in for an ML Kit logging copy's @Protobuf annotation value (the AtProtobuf result): a
 * field's tag number.
 */
public final class CodecOption {
    public final int tag;

    public CodecOption(int tag) {
        this.tag = tag;
    }
}
