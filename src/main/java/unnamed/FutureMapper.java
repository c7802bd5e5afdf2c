package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class FutureMapper implements i9 {
    public final int index;
    public final ns0 future;

    public FutureMapper(ns0 future, int index) {
        this.index = index;
        this.future = future;
    }

    /**
     * Blocks on future.get(), and failures propagate. Index 0 returns b() and any other index
     * returns a(); the input is ignored.
     */
    @Override
    public final ns0 apply(Object obj) throws InterruptedException, ExecutionException {
        int i = this.index;
        Future source = this.future;
        switch (i) {
            case 0:
                bj previous = (bj) obj;
                return ((bj) source.get()).b();
            default:
                Void ignored = (Void) obj;
                return ((bj) source.get()).a();
        }
    }
}
