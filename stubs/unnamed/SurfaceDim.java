package unnamed;

/**
 * Stand-in for one setting of a camera-pipe output stream config (StreamSpec).
 */
public interface SurfaceDim {
}
