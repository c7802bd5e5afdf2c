package unnamed;

/**
 * Stand-in for the values() of the enum that OrdinalSwitchMap maps: an array with one slot per
 * constant, of which only the length is read.
 */
public final class Ordinals {
    private Ordinals() {
    }

    public static Object[] values(int count) {
        return new Object[count];
    }
}
