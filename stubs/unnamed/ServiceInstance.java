package unnamed;

/**
 * Stand-in for the Firebase component that JsonValidators' component factory makes from the app
 * and a looked-up dependency.
 */
public final class ServiceInstance {
    public final AppContext app;
    public final SourceLookup source;

    public ServiceInstance(AppContext app, SourceLookup source) {
        this.app = app;
        this.source = source;
    }
}
