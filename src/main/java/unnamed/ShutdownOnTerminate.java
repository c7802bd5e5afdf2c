/*
 * Wraps a loader callback so that either outcome is forwarded to the delegate and the executor is
 * then shut down, whether or not the delegate throws.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class ShutdownOnTerminate extends MetadataRepoLoaderCallback {
    public final MetadataRepoLoaderCallback delegate;
    public final ThreadPoolExecutor executor;

    public ShutdownOnTerminate(MetadataRepoLoaderCallback delegate, ThreadPoolExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public final void onFailed(Throwable throwable) {
        ThreadPoolExecutor executor = this.executor;

        try {
            this.delegate.onFailed(throwable);
        } finally {
            // shutdown lets queued tasks finish but accepts no new ones, so no work can be handed
            // to this executor after either callback.
            executor.shutdown();
        }

    }

    @Override
    public final void onLoaded(CameraSession metadataRepo) {
        ThreadPoolExecutor executor = this.executor;
        try {
            this.delegate.onLoaded(metadataRepo);
        } finally {
            executor.shutdown();
        }
    }
}
