package unnamed;

/**
 * Stand-in for the object whose event flow BackgroundTaskCoroutine (kind 1) collects with an
 * EventCollector.
 */
public final class CollectingHost {
    public final CollectableFlow eventFlow;

    public CollectingHost(CollectableFlow eventFlow) {
        this.eventFlow = eventFlow;
    }
}
