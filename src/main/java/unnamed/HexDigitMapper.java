package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The lambdas of the joinToString calls that spell digests and release versions (R8 merged them):
 * kind 4 maps a ModelEntry to its version; every other kind (6, 24) maps a byte to two lowercase hex
 * digits.
 */
public final class HexDigitMapper implements Function1 {
    public final int kind;

    public HexDigitMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 4:
                return ((ModelEntry) value).version;
            default:
                return String.format("%02x", (Byte) value);
        }
    }
}
