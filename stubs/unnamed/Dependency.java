package unnamed;

/**
 * Stand-in for Firebase's component dependency: the key it is looked up by and two codes for how it
 * is provided, which SwitchingProvider sorts dependencies by.
 */
public final class Dependency {
    public final ComponentKey key;
    public final int kind;
    public final int injection;

    public Dependency(ComponentKey key, int kind, int injection) {
        this.key = key;
        this.kind = kind;
        this.injection = injection;
    }
}
