package unnamed;

/**
 * Stand-in for credentials-play-services-auth's retryable status codes, under its R8 name.
 */
public final class zx {
    public static final java.util.Set a = java.util.Set.of();

    private zx() {
    }
}
