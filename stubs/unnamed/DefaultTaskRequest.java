package unnamed;

/**
 * Stand-in for the request AppHelpers' TaskRequestFactory makes: the spec's parts, kept as given.
 */
public final class DefaultTaskRequest implements TaskRequest {
    public final Object target;
    public final String label;
    public final TaskPayload payload;
    public final Object arguments;
    public final Object extras;

    public DefaultTaskRequest(Object target, String label, TaskPayload payload, Object arguments, Object extras) {
        this.target = target;
        this.label = label;
        this.payload = payload;
        this.arguments = arguments;
        this.extras = extras;
    }
}
