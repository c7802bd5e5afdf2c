package unnamed;

/**
 * Stand-in for credentials-play-services-auth's begin-sign-in controller, under its R8 name: d() is its callback executor.
 */
public final class yx {
    public java.util.concurrent.Executor executor;

    public java.util.concurrent.Executor d() {
        return executor;
    }
}
