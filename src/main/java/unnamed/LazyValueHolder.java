package unnamed;

public final class LazyValueHolder {
    public final StateDispatcher source;
    public volatile EncryptedCipher cachedValue;
    public volatile CameraSession cachedFactory;

    public LazyValueHolder(StateDispatcher source) {
        this.source = source;
    }
}
