package unnamed;

/**
 * A sign-in error a relay hands on (TaskRunnable kinds 18 and 23); only its type is used.
 */
public final class LoginError {
}
