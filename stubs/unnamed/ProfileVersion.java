package unnamed;

/**
 * Stand-in for ProfileInstaller's ProfileVersion: the profile format version written for each
 * range of platform versions.
 */
public final class ProfileVersion {
    // Android 12 (API 31) and later.
    public static final byte[] API_31_PLUS = {'0', '1', '5', 0};
    // Android 10 and 11 (API 29 and 30).
    public static final byte[] API_29_30 = {'0', '1', '0', 0};

    private ProfileVersion() {
    }
}
