/*
 * Generated-style message holding seven sub-message parts and a presence bit field. dynamicMethod
 * answers the GeneratedMessage runtime's requests by number. The default instance is registered at
 * class load so the runtime can find it by class.
 */
package unnamed;

public final class CaptureSettingsMessage extends GeneratedMessage {
    private static final CaptureSettingsMessage DEFAULT_INSTANCE;
    private int bitField;
    private FirstSettingsPart settingsA;
    private SecondSettingsPart settingsB;
    private ThirdSettingsPart settingsC;
    private FourthSettingsPart settingsD;
    private FifthSettingsPart settingsE;
    private SixthSettingsPart settingsF;
    private SeventhSettingsPart settingsG;
    /**
     * Memoized initialization state: 2 until dynamicMethod's setter case stores 0 or 1.
     */
    private byte memoizedIsInitialized = 2;

    static {
        CaptureSettingsMessage defaultInstance = new CaptureSettingsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(CaptureSettingsMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessage argument) {
        switch (method - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", ""});
            case 3:
                return new CaptureSettingsMessage();
            case 4:
                return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 1:
            default:
                // Case 1 and any unknown number store 0 when argument is null and 1 otherwise,
                // then return null.
                byte initialized = argument == null ? (byte) 0 : 1;
                memoizedIsInitialized = initialized;
                return null;
        }
    }
}
