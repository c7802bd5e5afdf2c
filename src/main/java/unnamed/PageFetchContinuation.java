/*
 * A two-argument suspend lambda that, when run in a coroutine scope, asks the holder's page query
 * to fetch pages using the captured list, start, offset and limit. invoke builds a fresh copy
 * through create and runs it at once, so each call works on its own instance while reusing the
 * same captured values and list reference. The result of fetch is returned as the lambda's result.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PageFetchContinuation extends SuspendLambdaBase implements Function2 {
    public final CaptureSessionHolder holder;
    public final ArrayList pages;
    public final int pageStart;
    public final int offset;
    public final int limit;

    public PageFetchContinuation(CaptureSessionHolder holder, Continuation completion, ArrayList pages, int pageStart, int offset,
                                 int limit) {
        // Arity 2 matches Function2: the scope and the completion.
        super(2, completion);
        this.holder = holder;
        this.pages = pages;
        this.pageStart = pageStart;
        this.offset = offset;
        this.limit = limit;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope taskScope = (CoroutineScope) scope;
        // The scope is cast only to check its type; create ignores it and copies the captured
        // fields.
        return ((PageFetchContinuation) create((Continuation) completion, taskScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new PageFetchContinuation(this.holder, completion,
                this.pages, this.pageStart, this.offset, this.limit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result carries a failure, before any fetch starts.
        ResultKt.throwOnFailure(result);
        PageQuery query = CaptureSessionHolder.pageQuery(holder);
        // The value returned by fetch is passed back unchanged.
        return query.fetch(
            this.pages, pageStart, offset, limit);
    }
}
