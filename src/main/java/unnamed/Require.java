package unnamed;

import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;

/**
 * The failed-requirement helpers (kotlin's require, error and iterator ends) that the app and the library
 * copies call in place of inline throws. Each one throws; callers that still return after it do so only to
 * satisfy the compiler.
 */
public final class Require {
    private Require() {
    }

    // A failed require(...): the argument was not acceptable.
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    // An iterator was asked for an element past its end.
    public static void fail() {
        throw new NoSuchElementException();
    }

    // cancel() was called on a scope whose context has no job.
    public static void reportCancelFailure(Object scope, String message) {
        throw new IllegalStateException(message + scope);
    }

    // A failed check(...) about value: message followed by the value.
    public static void stateFailure(Object value, String message) {
        throw new IllegalStateException(message + value);
    }

    // A failed require(...) with its message.
    public static void argumentFailure(String message) {
        throw new IllegalArgumentException(message);
    }

    // A when over an enum met a constant it has no branch for.
    public static void unmatchedBranch() {
        throw new NoWhenBranchMatchedException();
    }
}
