package unnamed;

/**
 * Stand-in for Play Core's connection to the asset-pack service: holds the bound service.
 */
public final class SessionServiceConnection {
    public final SessionService binder;

    public SessionServiceConnection(SessionService binder) {
        this.binder = binder;
    }
}
