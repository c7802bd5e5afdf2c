package unnamed;

/**
 * Stand-in for camera-pipe's request to its virtual camera manager (RequestCloseEvent is the close
 * request).
 */
public abstract class CommandEvent {
}
