package unnamed;

/**
 * Stand-in for an R8-merged factory class; kind 9 is emoji2's span factory, which the emoji
 * processor keeps.
 */
public final class CaseFunction {
    public final int kind;

    public CaseFunction(int kind) {
        this.kind = kind;
    }
}
