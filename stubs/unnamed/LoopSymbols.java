package unnamed;

/**
 * Stand-in for kotlinx's event-loop symbols: DISPOSED_TASK marks a delayed task that was disposed.
 */
public final class LoopSymbols {
    public static final MarkerToken DISPOSED_TASK = new MarkerToken("REMOVED_TASK");

    private LoopSymbols() {
    }
}
