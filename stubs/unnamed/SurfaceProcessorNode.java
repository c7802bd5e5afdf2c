package unnamed;

/**
 * Stand-in for CameraX's surface processor node: its outputMode, set again with setOutputSurfaces(outputSurfaces).
 */
public final class SurfaceProcessorNode {
    public Object a;
    public Object c;
    public OutputMode outputMode;
    public Object outputSurfaces;

    public void setOutputSurfaces(Object surfaces) {
    }
}
