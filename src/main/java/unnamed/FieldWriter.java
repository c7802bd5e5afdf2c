/*
 * Writes one value into an encoder context, with the type chosen by kind: kind 0 adds it as a
 * String and any other kind as a Boolean. A value of the wrong type throws ClassCastException.
 */
package unnamed;

import java.io.IOException;

public final class FieldWriter implements ValueEncoder {
    public final int kind;

    public FieldWriter(int kind) {
        this.kind = kind;
    }

    @Override
    public final void writeField(Object value, Object context) throws IOException {
        switch (this.kind) {
            case 0:
                ((ValueEncoderContext) context).add((String) value);
                break;
            default:
                ((ValueEncoderContext) context).add((Boolean) value);
                break;
        }
    }
}
