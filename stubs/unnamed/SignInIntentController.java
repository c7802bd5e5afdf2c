package unnamed;

/**
 * Stand-in for credentials-play-services-auth's sign-in-intent controller: getCallbackExecutor() is its callback executor.
 */
public final class SignInIntentController {
    public java.util.concurrent.Executor executor;

    public java.util.concurrent.Executor getCallbackExecutor() {
        return executor;
    }
}
