package unnamed;

/**
 * Stand-in for CameraX's SurfaceRequest, under its R8 name: c tells whether YUV output is supported (a()).
 */
public final class gk1 {
    public final Support c = new Support();

    /**
     * Whether YUV output is supported.
     */
    public static final class Support {
        public boolean supported;

        public boolean a() {
            return supported;
        }
    }
}
