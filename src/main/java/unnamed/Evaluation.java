package unnamed;

/**
 * The outcome of an evaluation (TaskRunnable kind 14): a match with its value, or no match.
 */
public abstract class Evaluation {
}
