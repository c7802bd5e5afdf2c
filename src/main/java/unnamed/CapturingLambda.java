package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The app's one-argument lambdas that hold a captured value, told apart by kind. Kind 3 turns a
 * group number of the captured app-version match (a ScanHttpClient) into that group's number padded
 * to six digits, so that normalized versions compare as strings in numeric order (1.9.0 before
 * 1.10.0).
 */
public final class CapturingLambda implements Function1 {
    public final int kind;
    public final Object captured;

    public CapturingLambda(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 3: {
                String group = ((ScanHttpClient) captured).matcher.group((Integer) value);
                return String.format("%06d", Integer.parseInt(group));
            }
            default:
                throw new IllegalStateException("Unknown lambda kind " + kind);
        }
    }
}
