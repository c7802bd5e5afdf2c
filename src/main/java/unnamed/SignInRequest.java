package unnamed;

/**
 * What TaskRunnable (kind 11) hands a SignInHubActivity's lifecycle observer; only its type is used.
 */
public final class SignInRequest {
}
