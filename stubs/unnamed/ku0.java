package unnamed;

/**
 * Stand-in for the protobuf-lite runtime's message-info factory (MessageInfoFactory, an R8-renamed
 * copy): a message class's MessageInfo, which its registered default instance gives.
 */
public final class ku0 {
    public final MessageInfo a(Class messageType) {
        return (MessageInfo) GeneratedMessage.defaultInstances.get(messageType).dynamicMethod(3, null);
    }
}
