package unnamed;

/**
 * Stand-in for the protobuf-lite runtime's message builder base (GeneratedMessageLite.Builder): holds
 * the default instance of the message that it builds.
 */
public abstract class MessageBuilderBase {
    public final GeneratedMessage defaultInstance;

    public MessageBuilderBase(GeneratedMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
