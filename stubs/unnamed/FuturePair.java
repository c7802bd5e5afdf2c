package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Stand-in for the CameraX value FutureMapper waits for: a pair of futures, getFirst() the first and
 * getSecond() the second.
 */
public final class FuturePair {
    public final ListenableFuture first;
    public final ListenableFuture second;

    public FuturePair(ListenableFuture first, ListenableFuture second) {
        this.first = first;
        this.second = second;
    }

    public ListenableFuture getFirst() {
        return this.first;
    }

    public ListenableFuture getSecond() {
        return this.second;
    }
}
