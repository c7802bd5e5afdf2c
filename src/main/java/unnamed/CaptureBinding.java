package unnamed;

/**
 * Told when a capture host has finished capturing (TaskRunnable kind 1).
 */
public interface CaptureBinding {
    void doneCapturing(CaptureHost host);
}
