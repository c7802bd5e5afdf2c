/*
 * Helpers for coroutine scopes that treat the context element stored under JsonValidators.KIND_TWO
 * as the scope's Job. They create a scope, cancel it, report whether it is active, and run a block
 * inside a ScopeCoroutine that shares the caller's continuation and context.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public abstract class CoroutineScopesKt {
    public static final ContextScope createScope(CoroutineContext coroutineContext) {
        // When the context has no job element, only a default dispatcher from PreconditionChecker
        // is added before the ContextScope is built. No job is added here.
        if (coroutineContext.get(JsonValidators.KIND_TWO) == null) {
            coroutineContext = coroutineContext.plus(PreconditionChecker.defaultDispatcher());
        }
        return new ContextScope(coroutineContext);
    }

    public static void cancelScope(CoroutineScope coroutineScope) {
        Job job = (Job) coroutineScope.getCoroutineContext().get(JsonValidators.KIND_TWO);
        if (job != null) {
            job.cancel(null);
        } else {
            // A scope without a job is left running, and the failure is reported with this
            // message.
            Require.reportCancelFailure(coroutineScope, "Scope cannot be cancelled because it does not have a job: ");
        }
    }

    public static final Object startUndispatched(Function2 block, Continuation continuation) {
        ScopeCoroutine scopeCoroutine = new ScopeCoroutine(continuation, continuation.getContext());
        return CoroutineStarter.start(scopeCoroutine, true, scopeCoroutine, block);
    }

    public static final boolean isScopeActive(CoroutineScope coroutineScope) {
        Job job = (Job) coroutineScope.getCoroutineContext().get(JsonValidators.KIND_TWO);
        if (job != null) {
            return job.isActive();
        }
        // A scope with no job counts as active.
        return true;
    }
}
