package unnamed;

/**
 * Stand-in for firebase-encoders-proto's @Protobuf annotation value (the AtProtobuf result): a
 * field's tag number.
 */
public final class ProtoEnumAnnotation {
    public final int tag;

    public ProtoEnumAnnotation(int tag) {
        this.tag = tag;
    }
}
