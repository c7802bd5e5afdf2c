package unnamed;

/**
 * Stand-in for androidx.lifecycle's CreationExtras.Empty: the shared extras with no values.
 */
public final class StringMaps {
    public static final StringMap EMPTY = new StringMap();

    private StringMaps() {
    }
}
