package unnamed;

/**
 * A lazily made value (Firebase's component Provider): get() makes or returns it. SwitchingProvider
 * and the containers (ServiceLocator) use it; ScannerModelUtils also implements it.
 */
public interface Provider {
    Object get();
}
