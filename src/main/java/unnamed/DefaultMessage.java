/*
 * Declares a message type with one list field that answers dynamicMethod requests by the same
 * numbering as ConfigMessage2 and registers its default instance at class load.
 */
package unnamed;

public final class DefaultMessage extends GeneratedMessage {

    private static final DefaultMessage DEFAULT_INSTANCE;

    /**
     * Starts as the shared empty list, so a fresh instance has an empty list rather than null.
     */
    private ProtoArrayList items = ProtoArrayList.EMPTY;

    @Override
    public final Object dynamicMethod(
            int method,
            GeneratedMessage arg) {
        int ordinal = method - 1;

        switch (ordinal) {

            case 0:
                return (byte) 1;
            default:
                if (ordinal != 2) {
                    if (ordinal == 3) {
                        return new DefaultMessage();
                    } else if (ordinal == 4) {
                        return new DefaultInstanceWrapper(DefaultMessage.DEFAULT_INSTANCE);
                    } else if (ordinal == 5) {
                        return DefaultMessage.DEFAULT_INSTANCE;
                    }
                } else {
                    // Unlike ConfigMessage2, the objects array carries DefaultMessageField.class
                    // next to an empty string.
                    Object[] objects = new Object[]{"", DefaultMessageField.class};
                    String info = "";
                    return new MessageInfo(DefaultMessage.DEFAULT_INSTANCE, info, objects);
                }
                return null;
        }
    }

    static {
        DEFAULT_INSTANCE = new DefaultMessage();
        GeneratedMessage.registerDefaultInstance(DefaultMessage.class, DEFAULT_INSTANCE);
    }
}
