package unnamed;

/**
 * The camera capture a CaptureBinding is told about once capturing is done (TaskRunnable kind 1);
 * only its type is used.
 */
public final class CaptureHost {
}
