package unnamed;

/**
 * A shared_host call that can't go on, with the auth_* code that SharedAuthHost.sendError answers it
 * with (auth_failed for bad arguments, auth_in_progress, auth_unavailable, auth_stale).
 */
public final class AuthFlowException extends Exception {
    public final String code;

    public AuthFlowException(String code) {
        super(code);
        this.code = code;
    }
}
