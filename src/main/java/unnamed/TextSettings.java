/*
 * Message type whose default instance is registered at class load, with a dynamicMethod that
 * answers requests by code. Its constructor gives the five String fields an empty string and the
 * three ByteSequence fields ByteSequence.EMPTY.
 */
package unnamed;

public final class TextSettings extends GeneratedMessage {
    private static final TextSettings DEFAULT_INSTANCE;
    private int zbd;
    private String zbe, zbh, zbk, zbn, zbo;
    private ByteSequence zbf, zbi, zbl;
    private TextStyle zbg, zbj, zbm, zbp;

    static {
        TextSettings instance = new TextSettings();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(TextSettings.class, instance);
    }

    /**
     * Only the String and ByteSequence fields get non-null starting values; the four TextStyle
     * fields stay null and the int stays zero.
     */
    public TextSettings() {
        ByteSequence emptyBytes = ByteSequence.EMPTY;
        this.zbe = "";
        this.zbf = emptyBytes;
        this.zbh = "";
        this.zbi = emptyBytes;
        this.zbk = "";
        this.zbl = emptyBytes;
        this.zbn = "";
        this.zbo = "";
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessage message) {
        // Code 1 gives byte 1, 3 the schema info with a thirteen-entry array, 4 a new instance, 5
        // a wrapper, 6 the default; any other code gives null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", "", "", "", "", ""});
            case 3:
                return new TextSettings();
            case 4:
                // Unlike the other messages here, this wrapper is a MessageWrapper rather than a
                // DefaultInstanceWrapper.
                return new MessageWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
