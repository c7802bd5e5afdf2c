package unnamed;

/**
 * Stand-in for one more config interface that CameraX's use-case config (ContextHolder) implements;
 * nothing here calls it.
 */
public interface Marker {
}
