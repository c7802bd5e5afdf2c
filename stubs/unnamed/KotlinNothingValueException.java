package unnamed;

/**
 * Stand-in for kotlin's KotlinNothingValueException as Kotlin code here throws it (the real one is
 * internal to Kotlin callers): a call typed Nothing returned after all.
 */
public final class KotlinNothingValueException extends RuntimeException {
}
