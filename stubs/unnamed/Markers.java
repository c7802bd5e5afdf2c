package unnamed;

/**
 * Stand-in for kotlinx's channel symbols: EMPTY marks a slot that holds no element.
 */
public final class Markers {
    public static final MarkerToken EMPTY = new MarkerToken("EMPTY");

    private Markers() {
    }
}
