/*
 * Sets an atomic long on its source when a failure is reported; kind picks which owner type and
 * field receive value.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class CallbackAdapter implements ErrorListener {
    public final int kind;
    public final Object source;
    public final long value;

    public CallbackAdapter(Object source, long value, int kind) {
        this.kind = kind;
        this.source = source;
        this.value = value;
    }

    @Override
    public final void onFailure(Exception ex) {
        // Kind 0 treats source as an ErrorReporter, any other kind as an EncryptedCipher; the
        // exception itself is ignored.
        switch (kind) {
            case 0:
                ((AtomicLong) ((ErrorReporter) source).lastErrorTime).set(value);
                return;
            default:
                ((AtomicLong) ((EncryptedCipher) source).counter).set(value);
                return;
        }
    }
}
