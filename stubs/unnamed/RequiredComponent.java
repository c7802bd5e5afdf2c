package unnamed;

/**
 * Stand-in for a Firebase component that ScannerModelUtils' component factory (kind 19) looks up
 * before it makes a DependentComponent. Only its type is used here.
 */
public interface RequiredComponent {
}
