package unnamed;

/**
 * Stand-in for kotlinx.coroutines' ThreadState (package-private there), the accumulator that the
 * thread-context fold of TwoArgumentLambda passes through; only its type is used.
 */
public final class FoldState {
}
