package unnamed;

import kotlin.Unit;

/**
 * Stand-in for kotlinx's SelectOnJoinCompletionHandler: when the job completes, the select gets Unit as
 * the clause's result. Kind 1 is the only kind the copies create.
 */
public final class SelectJoinHandler {
    public final DeferredTask job;
    public final SelectState select;
    public final int kind;

    public SelectJoinHandler(DeferredTask job, SelectState select, int kind) {
        this.job = job;
        this.select = select;
        this.kind = kind;
    }

    // The job completed (cause: its failure, or null).
    public final void invoke(Throwable cause) {
        this.select.internalResult = Unit.INSTANCE;
    }
}
