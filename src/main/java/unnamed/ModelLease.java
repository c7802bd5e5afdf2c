package unnamed;

import java.util.Map;

/**
 * A lease on the installed release that ModelStore.acquire verified. While a lease is open its id keeps
 * an entry in the store's lease counts, so pruneUnused leaves its directory alone; close gives the lease
 * back once.
 */
public final class ModelLease implements AutoCloseable {
    public final ModelStore store;
    public final ModelManifest manifest;
    public boolean closed;

    public ModelLease(ModelStore store, ModelManifest manifest) {
        this.store = store;
        this.manifest = manifest;
    }

    @Override
    public void close() {
        synchronized (store.lock) {
            if (closed) {
                return;
            }
            closed = true;
            Map<String, Integer> counts = (Map<String, Integer>) store.refCounts;
            Integer count = counts.get(manifest.id);
            // The last lease of an id removes its entry, so the id no longer protects its directory.
            if (count == null || count <= 1) {
                counts.remove(manifest.id);
            } else {
                counts.put(manifest.id, count - 1);
            }
        }
    }
}
