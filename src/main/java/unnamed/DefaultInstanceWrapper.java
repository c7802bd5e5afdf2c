package unnamed;

public final class DefaultInstanceWrapper extends MessageBuilderBase {
    public DefaultInstanceWrapper(MessageBase message) {
        super(message);
    }
}
