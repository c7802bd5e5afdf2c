package unnamed;

/**
 * Stand-in for CameraX's stream-spec flags: yuvOutput asks for YUV output.
 */
public final class StreamSpecFlags {
    public boolean yuvOutput;
}
