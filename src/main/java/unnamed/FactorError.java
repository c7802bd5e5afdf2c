package unnamed;

/**
 * A second-factor failure a relay hands on (TaskRunnable kind 22); only its type is used.
 */
public final class FactorError {
}
