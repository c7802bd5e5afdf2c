package unnamed;

/**
 * A size strategy of CameraX's resolution selector. ProfileDefaults (CameraX) takes the default
 * one; the app (TaskRunnable) takes its own.
 */
public final class SizeStrategy {
    public static final SizeStrategy DEFAULT = new SizeStrategy();
}
