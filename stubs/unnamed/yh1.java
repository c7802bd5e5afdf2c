package unnamed;

/**
 * Stand-in for CameraX's capture pipeline, under its R8 name: v is its take-picture manager.
 */
public final class yh1 {
    public ej1 v;
}
