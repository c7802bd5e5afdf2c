package unnamed;

public final class ForwardingLiteMessage extends ForwardingMessageBase {
    public ForwardingLiteMessage(LiteMessageBase delegate) {
        super(delegate);
    }
}
