package unnamed;

/**
 * Stand-in for what a camera-pipe FrameInfo (ImageHolder) is made with beside its metadata; it is
 * not kept.
 */
public interface SessionBinding {
}
