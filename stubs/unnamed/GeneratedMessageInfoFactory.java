package unnamed;

/**
 * Stand-in for the protobuf-lite runtime's message-info factory for generated messages
 * (GeneratedMessageInfoFactory): a message class's MessageInfo, which its registered default
 * instance gives.
 */
public final class GeneratedMessageInfoFactory {
    public final MessageInfo messageInfoFor(Class messageType) {
        return (MessageInfo) GeneratedMessage.defaultInstances.get(messageType).dynamicMethod(3, null);
    }
}
