package unnamed;

/**
 * Stand-in for an ML Kit logging copy's @Protobuf annotation value (the AtProtobuf result): a
 * field's tag number.
 */
public final class RecordParser {
    public final int tag;

    public RecordParser(int tag) {
        this.tag = tag;
    }
}
