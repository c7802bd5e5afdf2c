package unnamed;

/**
 * Stand-in for androidx.window's WindowInfoTracker as a class token: CacheProvider only reads its
 * name.
 */
public interface WindowInfoTracker {
}
