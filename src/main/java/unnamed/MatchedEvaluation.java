package unnamed;

/**
 * An evaluation that matched, with the filter's value (TaskRunnable kind 14).
 */
public final class MatchedEvaluation extends Evaluation {
    public final Object value;

    public MatchedEvaluation(Object value) {
        this.value = value;
    }
}
