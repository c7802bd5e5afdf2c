/*
 * Defines a generated message with a label, details, stats and a presence bit field, and keeps one
 * default instance that is registered at class load. dynamicMethod serves the runtime: it reports
 * the message as initialized, ignores requests to set that flag, and builds the schema info, new
 * instances or a builder wrapper, or returns the default.
 */
package unnamed;

public final class PageMetadataMessage extends GeneratedMessage {
    private static final PageMetadataMessage DEFAULT_INSTANCE;
    private int bitField;
    private String label;
    private ConfigMessage2 details;
    private StatsMessage stats;

    // Answers the message runtime's requests, selected by operation number.
    @Override
    public final Object dynamicMethod(int method, GeneratedMessage message) {
        int operation = method - 1;
        switch(operation) {
            case 0:
                // Returns 1, meaning initialized, for every instance without checking any field.
                return (byte)1;
            case 1:
            default:
                // Operation 1 and unknown operations change nothing and return null.
                return null;
            case 2:
                Object[] objects = new Object[]{"", "", "", ""};
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new PageMetadataMessage();
            case 4:
                return new MessageWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        PageMetadataMessage instance = new PageMetadataMessage();
        DEFAULT_INSTANCE = instance;
        registerDefaultInstance(PageMetadataMessage.class, instance);
    }

    public PageMetadataMessage() {
        // The label starts empty instead of null; details and stats stay null.
        this.label = "";
    }
}
