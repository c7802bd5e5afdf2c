package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Implementations expose starting, current state and cancellation with a CancellationException.
 */
public interface qq extends dd1 {
    pq NONE = pq.a;

    void cancelWith(CancellationException cancellationException);

    Object getState();

    Object start(et completion);
}
