package unnamed;

import java.util.Collection;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.AwaitKt;

/**
 * Stand-in for kotlinx's awaitAll as Kotlin code here calls it, with the continuation passed
 * explicitly: the results of all the deferreds, or COROUTINE_SUSPENDED.
 */
public final class AwaitSupport {
    private AwaitSupport() {
    }

    public static Object awaitAll(Collection deferreds, Continuation continuation) {
        return AwaitKt.awaitAll(deferreds, continuation);
    }
}
