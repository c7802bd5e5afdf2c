package unnamed;

/**
 * Stand-in for an ML Kit logging copy's @Protobuf annotation value (the AtProtobuf result): a
 * field's tag number.
 */
public final class RecordSeed {
    public final int tag;

    public RecordSeed(int tag) {
        this.tag = tag;
    }
}
