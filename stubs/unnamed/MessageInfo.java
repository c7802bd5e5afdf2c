package unnamed;

/**
 * Stand-in for the protobuf-lite runtime's raw message info: a message's default instance, its
 * field-layout string and the objects (field names, sub-message classes, enum verifiers) that the
 * layout names. A message gives one for operation 3 of dynamicMethod.
 */
public final class MessageInfo {
    public final GeneratedMessage defaultInstance;
    public final String info;
    public final Object[] objects;
    // The layout's flag bits that MessageInfoRegistry tests (2: message-set wire format). The layout
    // strings here are blank, so no bit is set.
    public final int flags;

    public MessageInfo(GeneratedMessage defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        this.flags = 0;
    }

    // The .proto syntax as an ordinal (0 proto2, 1 proto3), which MessageInfoRegistry reads. The blank
    // layout strings name none, so it is proto2's.
    public int syntax() {
        return 0;
    }
}
