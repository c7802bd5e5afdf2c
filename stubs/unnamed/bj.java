package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Stand-in for the CameraX value FutureMapper waits for, under its R8 name: a pair of futures, a()
 * the first and b() the second.
 */
public final class bj {
    public final ListenableFuture first;
    public final ListenableFuture second;

    public bj(ListenableFuture first, ListenableFuture second) {
        this.first = first;
        this.second = second;
    }

    public ListenableFuture a() {
        return this.first;
    }

    public ListenableFuture b() {
        return this.second;
    }
}
