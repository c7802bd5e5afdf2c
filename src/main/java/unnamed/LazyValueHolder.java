/*
 * Pairs an EmojiCompat source with two volatile slots that stay null until assigned from
 * elsewhere.
 */
package unnamed;

public final class LazyValueHolder {
    public final EmojiCompat source;
    public volatile EncryptedCipher cachedValue;
    public volatile CameraSession cachedFactory;

    public LazyValueHolder(EmojiCompat source) {
        this.source = source;
    }
}
