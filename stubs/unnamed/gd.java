package unnamed;

/**
 * Stand-in for CameraX's stream-spec flags, under its R8 name: d asks for YUV output.
 */
public final class gd {
    public boolean d;
}
