package unnamed;

/**
 * Stand-in for a window-library constant that CacheProvider reads and does not use.
 */
public final class CacheLimits {
    public static final int LIMIT = 0;

    private CacheLimits() {
    }
}
