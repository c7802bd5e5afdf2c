package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The joinToString transforms of SharedAuthHost.signatureFor: kind 1 puts each part of the signed
 * text as it is, kind 2 writes each byte of the digest as two lower-case hex digits.
 */
public final class JoinTransform implements Function1 {
    public final int kind;

    public JoinTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        switch (kind) {
            case 1:
                return (String) item;
            default:
                return String.format("%02x", (Byte) item);
        }
    }
}
