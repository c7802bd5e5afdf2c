package unnamed;

/**
 * An evaluation that did not match (TaskRunnable kind 14).
 */
public final class NoMatchEvaluation extends Evaluation {
    public static final NoMatchEvaluation INSTANCE = new NoMatchEvaluation();
}
