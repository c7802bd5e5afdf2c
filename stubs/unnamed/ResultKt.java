package unnamed;

/**
 * Stand-in for kotlin's ResultKt.throwOnFailure as Kotlin code here calls it (the real one is internal to
 * Kotlin callers): rethrows the exception of a failed result.
 */
public final class ResultKt {
    private ResultKt() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
