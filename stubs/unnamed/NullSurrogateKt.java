package unnamed;

/**
 * Stand-in for kotlinx's NULL symbol of flows: a holder that has no value yet holds NULL.
 */
public final class NullSurrogateKt {
    public static final MarkerToken NULL = new MarkerToken("NULL");

    private NullSurrogateKt() {
    }
}
