package unnamed;

import androidx.concurrent.futures.AbstractResolvableFuture;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/**
 * Stand-in for CameraX's ListFuture (package-private in camera-core): the list of the futures' results,
 * in their order, once all of them are done. With allMustSucceed, the first failure fails the list;
 * without it, a future that fails gives null in its place.
 */
public final class CombinedFuture extends AbstractResolvableFuture<List<Object>> {
    public final List futures;
    public final boolean allMustSucceed;
    public final List<Object> values = new ArrayList<>();
    // How many futures are not done yet; guarded by values.
    public int remaining;

    public CombinedFuture(List futures, boolean allMustSucceed, Executor executor) {
        this.futures = futures;
        this.allMustSucceed = allMustSucceed;
        this.remaining = futures.size();
        for (int i = 0; i < futures.size(); i++) {
            this.values.add(null);
        }
        if (futures.isEmpty()) {
            set(this.values);
        }
        for (int i = 0; i < futures.size(); i++) {
            int index = i;
            ((ListenableFuture) futures.get(i)).addListener(() -> onDone(index), executor);
        }
    }

    // Takes the result of the future at index, which is done.
    private void onDone(int index) {
        Object value = null;
        try {
            value = ((ListenableFuture) this.futures.get(index)).get();
        } catch (ExecutionException e) {
            if (this.allMustSucceed) {
                setException(e.getCause());
                return;
            }
        } catch (Throwable e) {
            if (this.allMustSucceed) {
                setException(e);
                return;
            }
        }
        synchronized (this.values) {
            this.values.set(index, value);
            this.remaining -= 1;
            if (this.remaining == 0) {
                set(this.values);
            }
        }
    }
}
