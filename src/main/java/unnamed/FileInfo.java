package unnamed;

/**
 * One page of the Binder-photo draft: the page id (also its file name, id + ".jpg"), when it was
 * captured, its size in pixels and bytes, and the SHA-256 hex of its file.
 */
public final class FileInfo {
    public final int width;
    public final int height;
    public final long byteCount;
    public final String id;
    public final String capturedAt;
    public final String sha256;

    public FileInfo(int width, int height, long byteCount, String id, String capturedAt, String sha256) {
        this.width = width;
        this.height = height;
        this.byteCount = byteCount;
        this.id = id;
        this.capturedAt = capturedAt;
        this.sha256 = sha256;
    }
}
