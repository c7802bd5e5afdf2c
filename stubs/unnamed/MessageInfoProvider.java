package unnamed;

/**
 * Stand-in for protobuf-lite's MessageInfoFactory as AppHelpers plays it: whether a class is a
 * generated message, and its MessageInfo.
 */
public interface MessageInfoProvider {
    boolean isMessageType(Class messageType);

    MessageInfo getMessageInfo(Class messageType);
}
