package unnamed;

/**
 * Stand-in for CameraX's output-mode switch callback, as ActionDispatcher implements it.
 */
public interface OutputModeSwitch {
    void switchOutputMode(StreamSpecFlags flags);
}
