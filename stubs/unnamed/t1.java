package unnamed;

/**
 * Stand-in for CameraX's ImageCapture, under its R8 name: d holds its pipeline.
 */
public final class t1 {
    public Object d;
}
