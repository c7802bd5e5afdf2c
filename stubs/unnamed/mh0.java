package unnamed;

/**
 * Stand-in for CameraX's output mode, under its R8 name.
 */
public final class mh0 {
    public static final mh0 YUV = new mh0();
    public static final mh0 DEFAULT = new mh0();
}
