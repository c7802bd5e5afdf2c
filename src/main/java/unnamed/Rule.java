package unnamed;

/**
 * A rule that EvaluatorEntry filters are applied to: its arguments (TaskRunnable kind 14).
 */
public final class Rule {
    public final Object arguments;

    public Rule(Object arguments) {
        this.arguments = arguments;
    }
}
