package unnamed;

/**
 * Stand-in for the options an Identity sign-in client is made with; nothing reads them here.
 */
public final class SignInConfig {
}
