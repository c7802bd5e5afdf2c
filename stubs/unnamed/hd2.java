package unnamed;

/**
 * Stand-in for the protobuf-lite runtime's schema factory (ManifestSchemaFactory, an R8-merged copy
 * built with a kind number): U is the message-info factory that MessageInfoRegistry asks.
 */
public final class hd2 {
    public final int kind;
    public final ku0 U;

    public hd2(int kind) {
        this.kind = kind;
        this.U = new ku0();
    }
}
