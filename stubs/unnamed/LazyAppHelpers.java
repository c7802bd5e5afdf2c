package unnamed;

/**
 * Stand-in for the Firebase component ScannerModelUtils' component factory makes by default: it
 * holds the provider of the AppHelpers component and asks it only when used.
 */
public final class LazyAppHelpers {
    public final Provider helpers;

    public LazyAppHelpers(Provider helpers) {
        this.helpers = helpers;
    }
}
