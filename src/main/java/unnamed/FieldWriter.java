package unnamed;

import java.io.IOException;

public final class FieldWriter implements mr1 {
    public final int kind;

    public FieldWriter(int kind) {
        this.kind = kind;
    }

    @Override
    public final void writeField(Object value, Object context) throws IOException {
        // Kind 0 writes value as a String, any other kind as a Boolean. A mismatched value throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                ((nr1) context).b((String) value);
                break;
            default:
                ((nr1) context).c((Boolean) value);
                break;
        }
    }
}
