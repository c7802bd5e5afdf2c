package unnamed;

import java.util.concurrent.Future;

/**
 * Stand-in for kotlinx's CancelFutureOnCancel: when the continuation is cancelled, the scheduled future is
 * cancelled too. Kind 0 is the only kind the copies create.
 */
public final class CancelFutureHandler implements CancelListener {
    public final int kind;
    public final Future future;

    public CancelFutureHandler(int kind, Future future) {
        this.kind = kind;
        this.future = future;
    }

    @Override
    public void onCancelled(Throwable cause) {
        this.future.cancel(false);
    }
}
