/*
 * Message type with one shared default instance, registered with GeneratedMessage at class load;
 * the message runtime reaches it through dynamicMethod, and both counts start at 1 in every new
 * instance.
 */
package unnamed;

public final class ProfileMessage extends GeneratedMessage {
    private static final ProfileMessage DEFAULT_INSTANCE = new ProfileMessage();
    private int bitField0;
    private int bitField1;
    private int bitField2;
    private int minCount = 1;
    private int maxCount = 1;

    static {
        GeneratedMessage.registerDefaultInstance(ProfileMessage.class, DEFAULT_INSTANCE);
    }

    // Answers the message runtime's requests, selected by index.
    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessage object) {
        // The request index is shifted down by one: 1 returns byte 1, 3 the MessageInfo built on
        // the default instance, 4 a fresh instance, 5 a wrapper around the default and 6 the
        // default itself; 2 and every other value return null.
        switch (methodToInvoke - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objectArray = new Object[]{"", "", "", "", ""};
                ProfileMessage profileMessage = DEFAULT_INSTANCE;
                return new MessageInfo(profileMessage, "", objectArray);
            }
            case 3: {
                return new ProfileMessage();
            }
            case 4: {
                return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }
}
