package unnamed;

import java.util.List;

/**
 * One reviewed scanner model release. Its id is the SHA-256 of the manifest bytes it was read from (64
 * lowercase hex characters), which also names its directory in ModelStore; models holds one ModelEntry
 * per role. ModelStore compares a stored manifest with a new one, so equality is by value.
 */
public final class ModelManifest {
    public final String id;
    public final List models;

    public ModelManifest(String id, List models) {
        this.id = id;
        this.models = models;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ModelManifest)) {
            return false;
        }
        ModelManifest manifest = (ModelManifest) other;
        return id.equals(manifest.id) && models.equals(manifest.models);
    }

    @Override
    public int hashCode() {
        return id.hashCode() * 31 + models.hashCode();
    }

    @Override
    public String toString() {
        return "ModelManifest(id=" + id + ", models=" + models + ")";
    }
}
