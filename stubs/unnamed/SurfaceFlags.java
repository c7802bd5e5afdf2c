package unnamed;

/**
 * Stand-in for one more setting of a camera-pipe output stream config (StreamSpec).
 */
public interface SurfaceFlags {
}
