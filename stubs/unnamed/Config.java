package unnamed;

/**
 * Stand-in for CameraX's CameraConfig as DelegatingSession reads it: a camera's config and its
 * options.
 */
public interface Config {
    Object getOptions();
}
