package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Stand-in for the camera capture manager whose suspending calls SuspendContinuation2 (retry) and
 * SuspendingContinuation (resume) re-enter. The captures are not modelled here: both finish at once
 * with Unit.
 */
public final class CaptureManager {
    public static Object retry(CaptureManager manager, boolean retrying, Continuation continuation) {
        return Unit.INSTANCE;
    }

    public static Object resume(CaptureManager manager, boolean started, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
