package unnamed;

/**
 * Stand-in for kotlinx's NULL symbol of flows (its R8 name): a holder that has no value yet holds a.
 */
public final class vu1 {
    public static final MarkerToken a = new MarkerToken("NULL");

    private vu1() {
    }
}
