package unnamed;

public final class MessageWrapper
extends MessageBuilderBase {
    public MessageWrapper(BaseMessage baseMessage) {
        super(baseMessage);
    }
}
