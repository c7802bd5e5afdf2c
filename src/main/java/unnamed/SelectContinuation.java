/*
 * Continuation that keeps a worker's locals across suspension and, when resumed, calls the outer
 * worker's run again, passing itself.
 */
package unnamed;

import java.util.List;

public final class SelectContinuation extends ContinuationBase {
  // State kept across suspension
  public int spilledIndex;
  public SuspendingWorker spilledWorker;
  public List spilledList;
  public WorkItem spilledItem;
  public Object result;
  public int resultLabel;
  public final SuspendingWorker outer;

  public SelectContinuation(SuspendingWorker outer, ContinuationBase completion) {
    super(completion);
    this.outer = outer;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sets only the sign bit, so the lower bits of resultLabel stay as they were.
    this.resultLabel |= Integer.MIN_VALUE;
    return outer.run(null, 0, null, this);
  }
}
