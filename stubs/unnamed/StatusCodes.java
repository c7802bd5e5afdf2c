package unnamed;

/**
 * Stand-in for credentials-play-services-auth's retryable status codes.
 */
public final class StatusCodes {
    public static final java.util.Set RETRYABLE = java.util.Set.of();

    private StatusCodes() {
    }
}
