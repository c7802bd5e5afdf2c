package unnamed;

/**
 * Stand-in for the Firebase component ScannerModelUtils' component factory makes for kind 19.
 */
public final class DependentComponent {
    public final int kind;

    public DependentComponent(int kind) {
        this.kind = kind;
    }
}
