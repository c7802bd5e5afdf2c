package unnamed;

/**
 * Stand-in for credentials-play-services-auth's begin-sign-in controller: getCallbackExecutor() is its callback executor.
 */
public final class BeginSignInController {
    public java.util.concurrent.Executor executor;

    public java.util.concurrent.Executor getCallbackExecutor() {
        return executor;
    }
}
