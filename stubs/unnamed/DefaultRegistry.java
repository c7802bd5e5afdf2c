package unnamed;

/**
 * Stand-in for arch-core's static main-thread executor (an R8-merged lambda class; kind 0 here),
 * which LazyInstanceHolder only creates.
 */
public final class DefaultRegistry {
    public final int kind;

    public DefaultRegistry(int kind) {
        this.kind = kind;
    }
}
