package unnamed;

import java.util.ArrayList;

public final class PageFetchContinuation extends SuspendLambdaBase implements SuspendFunction {
    public final CaptureSessionHolder holder;
    public final ArrayList pages;
    public final int pageStart;
    public final int offset;
    public final int limit;

    public PageFetchContinuation(CaptureSessionHolder holder, ResumeHandle completion, ArrayList pages, int pageStart, int offset,
                                 int limit) {
        super(2, completion);
        this.holder = holder;
        this.pages = pages;
        this.pageStart = pageStart;
        this.offset = offset;
        this.limit = limit;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        TaskScope taskScope = (TaskScope) scope;
        return ((PageFetchContinuation) create((ResumeHandle) completion, taskScope)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final ResumeHandle create(ResumeHandle completion, Object value) {
        return new PageFetchContinuation(this.holder, completion,
                this.pages, this.pageStart, this.offset, this.limit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecks.throwOnFailure(result);
        PageQuery query = CaptureSessionHolder.pageQuery(holder);
        return query.fetch(
            this.pages, pageStart, offset, limit);
    }
}
