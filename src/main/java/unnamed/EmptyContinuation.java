package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * A Continuation with two shared instances chosen by kind. Kind 0 throws IllegalStateException
 * from getContext and resumeWith and returns the same message from toString. Any other kind
 * reports the empty coroutine context and ignores every resume.
 */
public final class EmptyContinuation implements Continuation {
    public static final EmptyContinuation completed = new EmptyContinuation(0);
    public static final EmptyContinuation noop = new EmptyContinuation(1);
    /**
     * 0 selects the completed behaviour, and every other value behaves like noop.
     */
    public final int kind;

    public EmptyContinuation(int kind) {
        this.kind = kind;
    }

    private final void discard(Object result) {
    }

    @Override
    public final CoroutineContext getContext() {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                return EmptyCoroutineContext.INSTANCE;
        }
    }

    @Override
    public final void resumeWith(Object result) {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                return;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return "This continuation is already complete";
            default:
                return super.toString();
        }
    }
}
