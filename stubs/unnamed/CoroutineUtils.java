package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Stand-in for kotlinx's resumeCancellableWith: resumes the continuation with the result.
 */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    public static void resume(Continuation continuation, Object result) {
        continuation.resumeWith(result);
    }
}
