package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * Throw helpers for failed checks, which the code calls in place of inline throws. The app (ModelStore)
 * calls this class too; the members here are the ones BackgroundTaskCoroutine (a CameraX library copy)
 * calls.
 */
public final class Failures {
    private Failures() {
    }

    // A value that the code does not expect here; message comes before it.
    public static void throwUnexpected(Object value, String message) {
        throw new IllegalStateException(message + value);
    }

    // A when over every case that matched none of them.
    public static void throwNoWhenBranch() {
        throw new NoWhenBranchMatchedException();
    }
}
