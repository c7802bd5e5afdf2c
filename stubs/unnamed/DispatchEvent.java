package unnamed;

/**
 * Stand-in for an event posted to camera-pipe's virtual camera manager (DispatchTask2).
 */
public interface DispatchEvent {
}
