package unnamed;

/**
 * Stand-in for the event a camera-pipe ZSL control is asked to handle (Controller.handle).
 */
public interface ControlEvent {
}
