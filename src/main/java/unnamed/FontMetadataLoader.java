package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * emoji2's FontRequestMetadataLoader: loads the emoji metadata from a font on its executor, set under
 * lock (DispatchTask kind 19). No emoji font can be fetched in this build, so a load fails.
 */
public final class FontMetadataLoader {
    public final Object lock = new Object();
    public ThreadPoolExecutor executor;

    public void load(MetadataRepoLoaderCallback callback) {
        callback.onFailed(new IllegalStateException("No emoji font provider"));
    }
}
