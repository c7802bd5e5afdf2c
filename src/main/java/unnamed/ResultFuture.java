package unnamed;

import java.util.concurrent.Future;

/**
 * WorkManager's SettableFuture of whether a work is to be rescheduled (DispatchTask kind 22).
 */
public interface ResultFuture extends Future {
}
