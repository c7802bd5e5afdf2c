package unnamed;

import java.io.File;

/**
 * A lambda over one captured value (R8 merged them); kind 12 is ModelStore's free-space supplier: the
 * usable bytes of the captured model root directory.
 */
public final class CapturedLambda implements ValueProvider {
    public final int kind;
    public final Object captured;

    public CapturedLambda(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public Object get() {
        switch (kind) {
            default:
                return ((File) captured).getUsableSpace();
        }
    }
}
