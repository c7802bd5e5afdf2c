package unnamed;

/**
 * Stand-in for the camera controller that CameraWarmupCoroutine (kinds 0 and 1) listens to: its events
 * and its updates, each a flow it collects.
 */
public final class EventController {
    public final Stream events;
    public final Stream updates;

    public EventController(Stream events, Stream updates) {
        this.events = events;
        this.updates = updates;
    }

    /**
     * One stream of the controller: source is its flow.
     */
    public static final class Stream {
        public final CollectableFlow source;

        public Stream(CollectableFlow source) {
            this.source = source;
        }
    }
}
