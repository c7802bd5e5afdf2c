/*
 * A coroutine context element that can be started with a continuation, cancelled with a cause and
 * asked for its state.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface JobElement extends CoroutineContext.Element {
    JobElementKey NONE = JobElementKey.INSTANCE;

    void cancelWith(CancellationException cancellationException);

    Object getState();

    Object start(Continuation completion);
}
