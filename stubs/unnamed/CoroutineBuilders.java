package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;

/**
 * Stand-in for kotlinx's async with its defaults (async$default): starts block in a new coroutine of
 * scope and gives its deferred result.
 */
public final class CoroutineBuilders {
    private CoroutineBuilders() {
    }

    // defaults: the bits of the arguments left to their defaults (1 the context, 2 the start), which
    // are the empty context and an immediate start.
    public static Deferred asyncWithDefaults(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        CoroutineContext asyncContext = (defaults & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context;
        return BuildersKt.async(scope, asyncContext, CoroutineStart.DEFAULT, block);
    }
}
