package unnamed;

/**
 * Stand-in for androidx.lifecycle's Observer as LiveData's wrappers hold it; only its type is used.
 */
public interface ObserverConfig {
}
