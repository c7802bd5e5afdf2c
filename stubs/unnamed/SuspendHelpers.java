package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

/**
 * Stand-in for kotlinx's withContext as ActiveCameraController calls it: runs block in context and
 * gives its result, or COROUTINE_SUSPENDED when it suspends.
 */
public final class SuspendHelpers {
    private SuspendHelpers() {
    }

    public static Object runWith(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }
}
