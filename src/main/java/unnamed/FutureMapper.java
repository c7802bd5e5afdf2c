/*
 * Adapts a future that yields a pair into an async function for chaining. apply waits on the
 * stored future and returns one of the pair's two futures, chosen by index.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import androidx.camera.core.impl.utils.futures.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class FutureMapper implements AsyncFunction {
    public final int index;
    public final ListenableFuture future;

    public FutureMapper(ListenableFuture future, int index) {
        this.index = index;
        this.future = future;
    }

    /**
     * Blocks on future.get(), and failures propagate. Index 0 returns getSecond() and any other index
     * returns getFirst(); the input is ignored.
     */
    @Override
    public final ListenableFuture apply(Object obj) throws InterruptedException, ExecutionException {
        int i = this.index;
        Future source = this.future;
        switch (i) {
            case 0:
                // These casts still check the input's type, so index 0 needs a FuturePair (or
                // null) and any other index needs null, or ClassCastException is thrown.
                FuturePair previous = (FuturePair) obj;
                return ((FuturePair) source.get()).getSecond();
            default:
                Void ignored = (Void) obj;
                return ((FuturePair) source.get()).getFirst();
        }
    }
}
