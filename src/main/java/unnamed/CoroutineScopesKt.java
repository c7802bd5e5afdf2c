package unnamed;

public abstract class CoroutineScopesKt {
    public static final fw createScope(vw coroutineContext) {
        if (coroutineContext.y(JsonValidators.KIND_TWO) == null) {
            coroutineContext = coroutineContext.t(PreconditionChecker.defaultDispatcher());
        }
        return new fw(coroutineContext);
    }

    public static void cancelScope(dx coroutineScope) {
        cp0 job = (cp0) coroutineScope.f().y(JsonValidators.KIND_TWO);
        if (job != null) {
            job.b(null);
        } else {
            Require.reportCancelFailure(coroutineScope, "Scope cannot be cancelled because it does not have a job: ");
        }
    }

    public static final Object startUndispatched(xg0 block, hw continuation) {
        UndispatchedCoroutine undispatchedCoroutine = new UndispatchedCoroutine(continuation, continuation.e());
        return CoroutineStarter.start(undispatchedCoroutine, true, undispatchedCoroutine, block);
    }

    public static final boolean isScopeActive(dx coroutineScope) {
        cp0 job = (cp0) coroutineScope.f().y(JsonValidators.KIND_TWO);
        if (job != null) {
            return job.a();
        }
        return true;
    }
}
