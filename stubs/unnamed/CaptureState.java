package unnamed;

/**
 * Stand-in for the capture state SuspendingContinuation keeps across a suspension of
 * CaptureManager.resume.
 */
public final class CaptureState {
}
