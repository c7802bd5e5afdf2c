package unnamed;

/**
 * Stand-in for Firebase's component dependency: the key it is looked up by, how it is injected (0
 * directly, 1 as a provider, 2 deferred) and its type (2 is a set), which SwitchingProvider sorts
 * dependencies by.
 */
public final class Dependency {
    public final ComponentKey key;
    public final int injection;
    public final int type;

    public Dependency(ComponentKey key, int injection, int type) {
        this.key = key;
        this.injection = injection;
        this.type = type;
    }
}
