package unnamed;

/**
 * Stand-in for camera-pipe's FrameMetadata interface, as FrameMetadata (the class) implements it.
 */
public interface PipeFrameMetadata {
}
