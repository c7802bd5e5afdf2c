/*
 * Message with a label, a list of items and a value, all empty by default. One default instance is
 * registered when the class loads, and dynamicMethod answers runtime requests by number.
 */
package unnamed;

public final class ScanRequestMessage extends GeneratedMessage {
    private static final ScanRequestMessage DEFAULT_INSTANCE = new ScanRequestMessage();
    private String label_ = "";
    private ProtoArrayList items_ = ProtoArrayList.EMPTY;
    private String value_ = "";

    static {
        GeneratedMessage.registerDefaultInstance(ScanRequestMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessage argument) {
        // Example: method 3 maps to case 2 and returns the message info. Method 2 maps to case 1,
        // which is unhandled and returns null, like any number outside the cases.
        switch(method - 1) {
        case 0: {
            return (byte) 1;
        }
        case 2: {
            return new MessageInfo(
                    ScanRequestMessage.DEFAULT_INSTANCE, "", new Object[]{"", "", StatusMessage.class, ""});
        }
        case 3: {
            return new ScanRequestMessage();
        }
        case 4: {
            return new DefaultInstanceWrapper(ScanRequestMessage.DEFAULT_INSTANCE);
        }
        case 5: {
            return ScanRequestMessage.DEFAULT_INSTANCE;
        }
        default: {
            return null;
        }
        }
    }
}
