package unnamed;

public final class LazyValueHolder {
    public final SourceProvider source;
    public volatile EncryptedCipher cachedValue;
    public volatile CameraSession cachedFactory;

    public LazyValueHolder(SourceProvider source) {
        this.source = source;
    }
}
