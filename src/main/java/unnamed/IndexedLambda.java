package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The app's one-argument lambdas, merged into one class and told apart by kind: kinds 20 and 24
 * write a digest byte as two lowercase hex digits (the model manifest and model digests), kind 19
 * passes a digest part through as text.
 */
public final class IndexedLambda implements Function1 {
    public final int kind;

    public IndexedLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 20:
            case 24:
                return String.format("%02x", (Byte) value);
            default:
                return String.valueOf(value);
        }
    }
}
