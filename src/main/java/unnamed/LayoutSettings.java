/*
 * Message type whose default instance is registered at class load. Its dynamicMethod returns
 * schema info holding a thirteen-entry object array, in which EnumVerifiers.PRIMARY and SECONDARY
 * sit at indexes 5 and 7.
 */
package unnamed;

public final class LayoutSettings extends GeneratedMessage {
    private static final LayoutSettings DEFAULT_INSTANCE;
    private int zbd;
    private float zbe, zbf, zbg, zbh, zbi, zbj;
    private SampleMessage zbk;
    private int zbl, zbm;
    private float zbn;

    static {
        LayoutSettings instance = new LayoutSettings();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(LayoutSettings.class, instance);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessage message) {
        // Same code mapping as the other messages here: 1 gives byte 1, 3 the schema info, 4 a new
        // instance, 5 a wrapper around the default, 6 the default; anything else gives null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", EnumVerifiers.PRIMARY, "", EnumVerifiers.SECONDARY, "", "", "", "", ""});
            case 3:
                return new LayoutSettings();
            case 4:
                return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
