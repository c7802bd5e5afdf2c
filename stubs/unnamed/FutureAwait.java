package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.ExecutionException;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Stand-in for kotlinx-coroutines-guava's ListenableFuture.await as BackgroundTaskCoroutine (kind 16)
 * calls it, with the continuation passed explicitly: the future's value when it is done, otherwise
 * COROUTINE_SUSPENDED and the continuation is resumed with the outcome once it is.
 */
public final class FutureAwait {
    private FutureAwait() {
    }

    public static Object await(ListenableFuture future, Continuation continuation) {
        if (future.isDone()) {
            return outcome(future);
        }
        future.addListener(() -> continuation.resumeWith(outcome(future)), DirectExecutors.get());
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    // The done future's value, or its failure as a failed result.
    private static Object outcome(ListenableFuture future) {
        try {
            return future.get();
        } catch (ExecutionException e) {
            return ResultKt.createFailure(e.getCause());
        } catch (Throwable e) {
            return ResultKt.createFailure(e);
        }
    }
}
