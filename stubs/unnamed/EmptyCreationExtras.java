package unnamed;

/**
 * Stand-in for androidx.lifecycle's CreationExtras.Empty: the shared extras with no values.
 */
public final class EmptyCreationExtras {
    public static final CreationExtras EMPTY = new CreationExtras();

    private EmptyCreationExtras() {
    }
}
