package unnamed;

import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.functions.Function1;

/**
 * Small functions of the app's stores, one per kind: 3, 5 and 7 write a digest byte as two lower-case
 * hex digits (the hashed pref keys of CurrencyPreferenceStore, HashedPrefLookup and
 * PreferenceBooleanWriter); 8 makes the lock for a photo directory (ConsentPhotoStore).
 */
public final class LockPool implements Function1 {
    public final int kind;

    public LockPool(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        switch (kind) {
            case 8:
                return new ReentrantLock();
            default:
                return String.format("%02x", (Byte) item);
        }
    }
}
