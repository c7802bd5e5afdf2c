/*
 * Kotlin function reference to FlowCollector.emit, shared as EMIT_REFERENCE, so emit can be passed
 * where a three-argument function is expected.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitFunctionReference extends FunctionReferenceImpl implements Function3 {
    public static final EmitFunctionReference EMIT_REFERENCE = new EmitFunctionReference(3, FlowCollector.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);

    public EmitFunctionReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object receiver, Object value, Object continuation) {
        // The arguments are the collector, the value and the continuation; the result is emit's
        // own, which may be the coroutine suspension marker.
        return ((FlowCollector) receiver).emit(value, (Continuation) continuation);
    }
}
