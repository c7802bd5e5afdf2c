package unnamed;

/**
 * Stand-in for credentials-play-services-auth's sign-in-intent controller, under its R8 name: e() is its callback executor.
 */
public final class gy {
    public java.util.concurrent.Executor executor;

    public java.util.concurrent.Executor e() {
        return executor;
    }
}
