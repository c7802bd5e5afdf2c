package unnamed;

/**
 * Stand-in for the description a TaskRequestFactory makes a request from: its target, label,
 * payload, arguments and extras.
 */
public final class TaskSpec {
    public final Object target;
    public final Object label;
    public final Object payload;
    public final Object arguments;
    public final Object extras;

    public TaskSpec(Object target, Object label, Object payload, Object arguments, Object extras) {
        this.target = target;
        this.label = label;
        this.payload = payload;
        this.arguments = arguments;
        this.extras = extras;
    }
}
