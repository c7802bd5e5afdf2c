package unnamed;

public final class TextSettings extends yg2 {
    private static final TextSettings DEFAULT_INSTANCE;
    private int zbd;
    private String zbe, zbh, zbk, zbn, zbo;
    private hg2 zbf, zbi, zbl;
    private TextStyle zbg, zbj, zbm, zbp;

    static {
        TextSettings instance = new TextSettings();
        DEFAULT_INSTANCE = instance;
        yg2.d(TextSettings.class, instance);
    }

    public TextSettings() {
        hg2 emptyBytes = hg2.U;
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
    public final Object i(int method, yg2 message) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new xh2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", "", "", "", "", ""});
            case 3:
                return new TextSettings();
            case 4:
                return new MessageWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
