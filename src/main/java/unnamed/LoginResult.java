package unnamed;

/**
 * A sign-in result a relay hands on (TaskRunnable kinds 16 and 21); only its type is used.
 */
public final class LoginResult {
}
