package unnamed;

/**
 * Stand-in for CameraX's SurfaceRequest: yuvSupport tells whether YUV output is supported.
 */
public final class SurfaceRequest {
    public final Support yuvSupport = new Support();

    /**
     * Whether YUV output is supported.
     */
    public static final class Support {
        public boolean supported;

        public boolean isSupported() {
            return supported;
        }
    }
}
