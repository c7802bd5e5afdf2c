package unnamed;

/**
 * One model file of a release: its role ("border" or "fields"), which is also its file name in the
 * release directory, the release version (card-border-vN or card-fields-vN), the SHA-256 and size in
 * bytes the downloaded file must have, and the URL it is downloaded from.
 */
public final class ModelEntry {
    public final String name;
    public final String version;
    public final String sha256;
    public final long size;
    public final String url;

    public ModelEntry(String name, String version, String sha256, long size, String url) {
        this.name = name;
        this.version = version;
        this.sha256 = sha256;
        this.size = size;
        this.url = url;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ModelEntry)) {
            return false;
        }
        ModelEntry entry = (ModelEntry) other;
        return name.equals(entry.name) && version.equals(entry.version) && sha256.equals(entry.sha256)
                && size == entry.size && url.equals(entry.url);
    }

    @Override
    public int hashCode() {
        int hash = name.hashCode() * 31 + version.hashCode();
        hash = (hash * 31 + sha256.hashCode()) * 31 + Long.hashCode(size);
        return hash * 31 + url.hashCode();
    }

    @Override
    public String toString() {
        return "ModelEntry(name=" + name + ", version=" + version + ", sha256=" + sha256 + ", size=" + size
                + ", url=" + url + ")";
    }
}
