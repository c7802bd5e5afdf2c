package unnamed;

/**
 * Stand-in for camera-pipe's FrameMetadata interface, under its R8 name, as FrameMetadata (the class)
 * implements it.
 */
public interface nv0 {
}
