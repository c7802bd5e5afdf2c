package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The suspend function whose frame is ResumableCoroutine (the app also logs this class by name). Its body
 * is not in this tree: the stand-in finishes at once with Unit.
 */
public final class StreamValidator {
    private StreamValidator() {
    }

    public static Object validate(Object first, Object second, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
